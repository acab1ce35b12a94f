package app.belnolin

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import permission.Granted
import permission.Permanently
import permission.PermissionResult
import permission.ShouldShowRationale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The headless fragment (tag "KPermissionsFragment") that asks the system for runtime permissions
 * on its activity's behalf and tells its listeners the result of each request, one
 * [PermissionResult] per permission asked for.
 */
class PermissionRequestFragment : Fragment() {

    /** A request made before the fragment was attached; run once it is. */
    var pendingRequest: (() -> Unit)? = null

    private val listeners = CopyOnWriteArrayList<(Array<String>, List<PermissionResult>) -> Unit>()

    fun addListener(listener: (Array<String>, List<PermissionResult>) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Array<String>, List<PermissionResult>) -> Unit) {
        listeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = pendingRequest
        pendingRequest = null
        request?.invoke()
    }

    @Suppress("DEPRECATION")
    fun requestPermissionsNow(permissions: Array<String>) {
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val results = permissions.mapIndexed { i, name ->
            when {
                grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED -> Granted(name)
                shouldShowRequestPermissionRationale(name) -> ShouldShowRationale(name)
                else -> Permanently(name)
            }
        }
        for (listener in listeners) listener(permissions, results)
    }

    private companion object {
        const val REQUEST_CODE = 23
    }
}
