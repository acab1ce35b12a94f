/*
 * Resolves process names for a ProcessInfoImpl owner, picking the behavior by kind. Kind 0 prefers
 * Application.getProcessName, which needs API 28 or higher. Older devices read
 * /proc/<pid>/cmdline, and if that gives nothing the code searches the running processes for a
 * matching pid. If every source fails, the !! throws.
 */
package app.rewardad.process

import android.app.ActivityManager
import android.os.Build
import android.os.Process
import android.app.Application
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.InputStreamReader

/** kind 0 resolves the current process name, any other kind its ":suffix" part. */
class ProcessNameProvider(
    @JvmField val owner: ProcessInfoImpl,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val pid = Process.myPid()
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                // Keeps only bytes above zero, which strips the trailing zero bytes of cmdline.
                // Any read error becomes null, so the fallback below runs.
                runCatching {
                    BufferedInputStream(FileInputStream("/proc/$pid/cmdline"), 8192)
                        .use { it.readBytes() }
                        .filter { it > 0 }
                        .toByteArray()
                        .let { InputStreamReader(ByteArrayInputStream(it), Charsets.UTF_8) }
                        .use { it.readText() }
                }.getOrNull()
            }) ?: run {
                (owner.context.getSystemService("activity") as? ActivityManager)
                    ?.runningAppProcesses
                    ?.filterNotNull()
                    ?.find { it.pid == pid }
                    ?.processName
            }!!
        }
        else -> owner.getProcessName().indexOf(":")
            .let { if (it > -1) owner.getProcessName().substring(it) else null }
    }
}
