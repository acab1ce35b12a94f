/*
 * Implements several unrelated provider interfaces in one class. Only zza() reads kind, and it
 * uses kind to pick one of six static calls. Key-agreement lookup goes through the JCA. Module
 * resolution prefers a remote version over a local one, and the reCAPTCHA tasks client comes from
 * the Recaptcha library. The other overrides return fixed values.
 */
package app.debug

import android.app.Application
import android.content.Context
import analytics.shared.SharedState
import app.render3.ModuleLoader
import app.render3.ModuleProvider
import app.tasks.bridge.CryptoProvider
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.auth.internal.zzbu
import java.security.Provider
import javax.crypto.KeyAgreement
import kotlin.reflect.KClass
import media.SampleBuffer
import modules.ModuleResult
import tasks.TasksClientProvider
import version.VersionProvider

internal class FeatureFlagProvider : CryptoProvider, zzbu, ModuleProvider, TasksClientProvider, VersionProvider {

    /**
     * Read only by zza(), where it selects the branch.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(context: Context) {
        // Kind 7 matches no case in zza(), so it takes the else branch.
        kind = 7
        context.applicationContext
    }

    fun register(kClass: KClass<*>) {
    }

    override fun zza(): Any =
        when (kind) {
            8 -> zznx.zzc()
            9 -> zzng.zzag().toInt()
            10 -> zznm.zzd()
            11 -> zzng.zzj().toInt()
            12 -> zzng.zzp().toInt()
            else -> zzpu.zze()
        }

    override fun isAvailable(): Boolean =
        true

    /**
     * With a null provider, the JCA picks the first installed provider that supports the
     * algorithm.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any =
        if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)

    override fun checkError() {
    }

    override fun skip(position: Long): Int = 0

    override fun read(sharedState: SharedState, data: SampleBuffer, options: Int): Int {
        data.flags = 4
        return -4
    }
    /**
     * Example: remote version 3 gives selection 1, and the local version is never queried. Remote
     * 0 with local 2 gives selection -1. If both are 0, selection stays as ModuleResult() set it.
     */
    override fun resolveModule(context: Context, moduleName: String, loader: ModuleLoader): ModuleResult {
        val result = ModuleResult()
        result.remoteVersion = loader.queryRemoteVersion(context, moduleName, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        } else {
            result.localVersion = loader.queryLocalVersion(context, moduleName)
            if (result.localVersion != 0) {
                result.selection = -1
            }
        }
        return result
    }

    override fun zza(application: Application, siteKey: String): Task<*> =
        Recaptcha.getTasksClient(application, siteKey)
}
