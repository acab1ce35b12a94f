/*
 * Checks that Crypto.openPhoto starts a view intent for the photo's media-store content uri. The
 * intent is started on the activity that CurrentActivityProvider reports as current after it
 * resumes. Nothing starts once that activity is destroyed.
 */
package app.media.photo

import action.system.photo.SystemPhotoId
import android.app.Activity
import android.content.Intent
import app.activity.CurrentActivityProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CryptoTest {
    @Test
    fun opensThePhotoInTheSystemViewer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = CurrentActivityProvider()
        // Resuming records the activity as the provider's current one.
        provider.onActivityResumed(activity)
        Crypto(provider).openPhoto(SystemPhotoId("42"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The id is appended to the external images uri, so 42 gives .../images/media/42.
        assertEquals("content://media/external/images/media/42", intent.data.toString())
        assertEquals("image/*", intent.type)
        // Read permission on the uri is the only flag set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags)
    }

    @Test
    fun nothingStartsWithoutAnActivity() {
        val provider = CurrentActivityProvider()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        provider.onActivityResumed(activity)
        // Destroying the current activity clears it, as the null check below confirms.
        provider.onActivityDestroyed(activity)
        assertNull(provider.current())
        Crypto(provider).openPhoto(SystemPhotoId("42"))
        // The destroyed activity's shadow is checked to show that no intent was started through
        // it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
