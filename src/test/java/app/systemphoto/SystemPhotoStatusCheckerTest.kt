/*
 * Registers a fake content provider under the "media" authority, so that
 * SystemPhotoStatusChecker's queries land on it, and pairs the checker with a real
 * AndroidPermissionManager. Four cases run in order: id 7 is found, id 8 is not, a query throws
 * SecurityException, and the permission state is denied. The revoked flag sits in a companion
 * object so the test can change the provider's behaviour without a reference to the instance
 * Robolectric creates. The flag outlives each test, so tearDown resets it.
 */
package app.systemphoto

import action.system.photo.SystemPhotoId
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui3.ActivityLifecycleObserver
import app.permission.AndroidPermissionManager
import app.permission.PermissionDenied
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Looks a saved photo up in MediaStore by its id: present, gone, or not checkable. */
@RunWith(RobolectricTestRunner::class)
class SystemPhotoStatusCheckerTest {
    /**
     * One MainScope serves as both scope arguments of the permission manager and is cancelled in
     * tearDown.
     */
    private val scope = MainScope()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** MediaStore with one image, id 7; any query throws once [revoked] is set. */
    class Images : ContentProvider() {
        override fun onCreate() = true
        // Any URI whose last path segment is not "7" gets an empty cursor; for example, id "8"
        // yields zero rows.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (revoked) throw SecurityException("revoked")
            // One _id column; the row for id 7 holds 7L.
            return MatrixCursor(arrayOf("_id")).apply { if (uri.lastPathSegment == "7") addRow(arrayOf<Any>(7L)) }
        }
        // The remaining provider operations answer null or 0.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        // Static, so it survives across provider instances; tearDown puts it back to false.
        companion object { var revoked = false }
    }

    @After
    fun tearDown() {
        Images.revoked = false
        scope.cancel()
    }

    @Test
    fun answersFromTheQueryOnlyWhileStorageIsGranted() {
        Robolectric.setupContentProvider(Images::class.java, "media")
        val permissions = AndroidPermissionManager(app, ActivityLifecycleObserver(), scope, scope)
        // Runs anything the permission manager posted to the main looper before the checker is
        // built on it.
        shadowOf(Looper.getMainLooper()).idle()
        val checker = SystemPhotoStatusChecker(app, permissions)

        assertEquals(ExistsInPhotoLibrary(SystemPhotoId("7")), checker.checkStatus(SystemPhotoId("7")))
        assertEquals(SystemPhotoStatus.NotInPhotoLibrary, checker.checkStatus(SystemPhotoId("8")))

        // A query refused by the system can't tell; neither can a missing grant.
        Images.revoked = true
        assertEquals(SystemPhotoStatus.NotAuthorizedToCheck, checker.checkStatus(SystemPhotoId("7")))
        // Reset so that the next case turns only on the permission state while the query would
        // succeed.
        Images.revoked = false
        // permissionStateFlow is writable, so the test sets a denied state directly.
        permissions.permissionStateFlow.value = PermissionDenied
        assertEquals(SystemPhotoStatus.NotAuthorizedToCheck, checker.checkStatus(SystemPhotoId("7")))
    }
}
