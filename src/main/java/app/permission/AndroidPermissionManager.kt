/*
 * Tracks the grant status of LegacyPermission and ScopedPermission, each in its own
 * MutableStateFlow, and starts requests for them. Construction starts a sync coroutine on uiScope,
 * registers lifecycle callbacks with the Application and logs every status change.
 * getPermissionStatus reads grant state through the activity held by activityProvider, and track
 * writes it into both flows. requestPermission hands off to requestPermissionsSuspend, which marks
 * the flow as requesting and waits until collectPermissionResultSuspend stores the status read
 * back after the system answers.
 */
package app.permission

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import errors.ConfigSwitchException
import app.lifecycle.ActivityLifecycleForwarder
import app.ui3.ActivityLifecycleObserver as WallpaperActivityCallbacks
import app.ui.screen.ScreenComposables
import app.settings7.Logger as LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Permission manager that keeps the status of each runtime permission in a state flow
 * and requests permissions through the current activity.
 */
internal class AndroidPermissionManager(
    context: Context,
    val activityProvider: WallpaperActivityCallbacks,
    private val scope: CoroutineScope,
    val uiScope: CoroutineScope,
) : Notifier {

    /**
     * Seeded from PermissionUtils.statusFor before any activity is known, then overwritten by
     * track and by request results.
     */
    val permissionStateFlow: MutableStateFlow<PermissionStatus> =
        MutableStateFlow(PermissionUtils.statusFor(LegacyPermission))
    val secondaryStateFlow: MutableStateFlow<PermissionStatus> =
        MutableStateFlow(PermissionUtils.statusFor(ScopedPermission))

    init {
        val activityCallback = {
            permissionStateFlow.value = getPermissionStatus(LegacyPermission)
            secondaryStateFlow.value = getPermissionStatus(ScopedPermission)
        }
        // Starts PermissionSyncSuspend with this manager on uiScope; the cast lets it serve as the
        // launch block.
        @Suppress("UNCHECKED_CAST")
        uiScope.launch(block = PermissionSyncSuspend(this@AndroidPermissionManager, null) as suspend CoroutineScope.() -> Unit)
        // The context must be the Application itself, or this cast throws ClassCastException.
        ActivityLifecycleForwarder(context as Application, app.wallpaper4.WallpaperActivityCallbacks(this, 3))
        // The four singleton statuses map to text; any other status logs as default.
        ScreenComposables.launchCollect(permissionStateFlow, uiScope) { status ->
            val statusText = when (status) {
                PermissionGranted -> "granted"
                PermissionDenied -> "denied"
                PermissionRequesting -> "requesting"
                PermissionUnknown.INSTANCE -> "unknown"
                else -> "default"
            }
            FLog.d { "MediaStorage status=$statusText" }
        }
        ScreenComposables.launchCollect(secondaryStateFlow, uiScope) { status ->
            val statusText = when (status) {
                PermissionGranted -> "granted"
                PermissionDenied -> "denied"
                PermissionRequesting -> "requesting"
                PermissionUnknown.INSTANCE -> "unknown"
                else -> "default"
            }
            FLog.d { "ReadExternalStorage status=$statusText" }
        }
    }

    /**
     * Every platform name mapped to the permission must be granted; for example, two names with
     * the second refused give PermissionDenied.
     */
    fun getPermissionStatus(permission: Permission): PermissionStatus {
        val activity = activityProvider.activity?.activity as FragmentActivity?
        val names = PermissionUtils.PERMISSION_MAP[permission]
        // Permissions with no platform names fall back to PermissionUtils.statusFor, even when no
        // activity exists.
        if (names == null) {
            return PermissionUtils.statusFor(permission)
        }
        // Without an activity nothing can be checked, so the result is unknown rather than denied.
        if (activity == null) {
            return PermissionUnknown.INSTANCE
        }
        for (name in names) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                return PermissionDenied
            }
        }
        return PermissionGranted
    }

    /**
     * Any type other than the two known ones throws ConfigSwitchException(0).
     */
    fun getStateFlow(permission: Permission): MutableStateFlow<PermissionStatus> {
        return when (permission) {
            is LegacyPermission -> permissionStateFlow
            is ScopedPermission -> secondaryStateFlow
            else -> throw ConfigSwitchException(0)
        }
    }

    fun requestPermission(
        permission: Permission,
        onGranted: suspend () -> Unit,
        onDenied: suspend () -> Unit
    ) {
        // Returns at once; the request, and then at most one callback, runs in a coroutine on
        // scope.
        scope.launch {
            requestPermissionsSuspend(
                manager = this@AndroidPermissionManager,
                permission = permission,
                onGranted = onGranted,
                onDenied = onDenied
            )
        }
    }

    companion object {
        @JvmField val TAG = LogTag(6, "SystemPermissionManagerAndroid", false)
    }

    /** The media-storage permission's status ([permissionStateFlow]), as the wallpaper screen reads it. */
    val status: MutableStateFlow<PermissionStatus>
        get() = permissionStateFlow

    /** Reads both permissions' statuses again (as the activity callback does on a lifecycle event). */
    fun track() {
        permissionStateFlow.value = getPermissionStatus(LegacyPermission)
        secondaryStateFlow.value = getPermissionStatus(ScopedPermission)
    }
}
