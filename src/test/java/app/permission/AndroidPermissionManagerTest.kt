package app.permission

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import activitylifecycle.LifecycleState
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runtime permission states on API 35: storage needs no runtime grant, notifications do. */
@RunWith(RobolectricTestRunner::class)
class AndroidPermissionManagerTest {
    private val scope = MainScope()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val activities = ActivityLifecycleObserver()
    // The observer holds its controller weakly; MainActivity keeps its own in a field, so does the test.
    private lateinit var controller: UiControllerAndroid

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun statusesFollowGrantsAndResyncWhenAnActivityStarts() {
        val manager = AndroidPermissionManager(app, activities, scope, scope)
        shadowOf(Looper.getMainLooper()).idle()
        // No activity yet: notifications can't be checked; storage is implied on API 29+.
        assertEquals(PermissionUnknown.INSTANCE, manager.getPermissionStatus(NotificationPermission))
        assertEquals(PermissionGranted, manager.permissionStateFlow.value)

        // The activity feeds the observer as MainActivity does on create.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        controller = UiControllerAndroid(activity.get())
        activities.publicPerformAction(controller, LifecycleState.Created)
        activity.setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionDenied, manager.secondaryStateFlow.value)

        // Granted in the system settings while the app was away: the next start picks it up.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        activity.pause().stop().restart().start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionGranted, manager.secondaryStateFlow.value)

        var granted = false
        manager.requestPermission(NotificationPermission, { granted = true }, { })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(granted)
    }

    @Test
    fun aRequestWithNoActivityEndsAsDenied() {
        val manager = AndroidPermissionManager(app, activities, scope, scope)
        shadowOf(Looper.getMainLooper()).idle()

        var denied = false
        manager.requestPermission(NotificationPermission, { }, { denied = true })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(denied)
        assertEquals(PermissionUnknown.INSTANCE, manager.secondaryStateFlow.value)
    }
}
