package app.belnolin

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import permission.PermissionResult

/** A request for [permissions] made for [activity] through its [handler] fragment. */
class PermissionRequest(
    val activity: FragmentActivity,
    val permissions: Array<String>,
    val handler: PermissionRequestFragment,
)

/** The results the handler reports for this request's permissions, one list per answer. */
fun PermissionRequest.resultFlow(): Flow<List<PermissionResult>> = callbackFlow {
    val listener: (Array<String>, List<PermissionResult>) -> Unit = { asked, results ->
        if (asked.contentEquals(permissions)) trySend(results)
    }
    handler.addListener(listener)
    awaitClose { handler.removeListener(listener) }
}
