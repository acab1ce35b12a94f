package app.permission

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.belnolin.PermissionRequest
import app.belnolin.PermissionRequestFragment
import app.permission.status.isOutlineType
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal suspend fun requestPermissionsSuspend(
    manager: AndroidPermissionManager,
    permission: Permission,
    onGranted: suspend () -> Unit,
    onDenied: suspend () -> Unit
) {

    val permissionFlow = manager.getStateFlow(permission)
    // RenderUtils.isOutlineType on the current value decides an early grant; onGranted then runs
    // without any request.
    if (permissionFlow.value.isOutlineType()) {
        onGranted()
        return
    }
    val permissionNames = PermissionUtils.PERMISSION_MAP[permission]
    if (permissionNames != null) {
        // Marking the flow as requesting first keeps the wait below from seeing the old denied
        // value.
        permissionFlow.value = PermissionRequesting
        val activity = manager.activityProvider.activity?.activity as FragmentActivity?
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val permissionArray = permissionNames.toTypedArray()
            // Reuse the headless request fragment when it is already attached
            var handler = fragmentManager.findFragmentByTag("KPermissionsFragment") as? PermissionRequestFragment
            if (handler == null) {
                handler = PermissionRequestFragment()
                fragmentManager.beginTransaction()
                    .add(handler, "KPermissionsFragment")
                    .commitAllowingStateLoss()
            }
            val request = PermissionRequest(activity, permissionArray, handler)
            // The collector runs in the activity's lifecycle scope, so results stop updating the
            // flow once that activity is destroyed.
            activity.lifecycleScope.launch {
                collectPermissionResultSuspend(request, manager, permission)
            }
            // The fragment may not be attached yet; then the request runs once it is
            if (handler.isAdded) {
                handler.requestPermissionsNow(permissionArray)
            } else {
                // Deferred until the fragment is attached, since requestPermissionsNow needs an
                // added fragment.
                handler.pendingRequest = { handler.requestPermissionsNow(permissionArray) }
            }
        } else {
            // Nothing can be requested without an activity; the status is read again (unknown
            // then), so the wait below ends as denied.
            permissionFlow.value = manager.getPermissionStatus(permission)
        }
    } else {
        // A permission with no entry in PERMISSION_MAP needs no runtime request and counts as
        // granted.
        permissionFlow.value = PermissionGranted
    }
    // Suspends until the status leaves PermissionRequesting.
    val state = permissionFlow.firstOrNull { it !is PermissionRequesting }
    if (state != null) {
        if (state is PermissionGranted) {
            onGranted()
        } else {
            onDenied()
        }
    }

}
