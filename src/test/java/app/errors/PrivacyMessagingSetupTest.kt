package app.errors

import android.app.Activity
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import consent.ConsentParams
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyMessagingSetupTest {
    @Test
    fun consentUpdateLetsAdsBeRequested() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val setup = PrivacyMessagingSetup(activity, ActivityLifecycleObserver())

        setup.requestConsentInfoUpdate(UiControllerAndroid(activity), ConsentParams(12))

        assertTrue(setup.consentInformation.canRequestAds())
    }
}
