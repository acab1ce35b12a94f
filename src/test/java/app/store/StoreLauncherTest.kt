/*
 * Builds a StoreLauncher whose Locale2 stub records every URL it is asked to open, plus a
 * SettingsSource proxy that answers null to every call. It then checks how openAppStore chooses
 * between the Play Store app and the web page. When no activity in Robolectric's package manager
 * handles the store link, the link goes to the recorder and no activity starts. Once a store
 * activity with a VIEW filter for https on play.google.com is registered, the launcher starts that
 * activity with the link and records nothing.
 */
package app.store

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import app.pkginfo.AccountManager
import app.settings5.PackageNameHolder
import app.settings5.SettingsSource
import app.ui3.ActivityLifecycleObserver
import browser.Locale2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreLauncherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val opened = mutableListOf<String>()
    /**
     * The store details URL for this app's package, compared against in both tests.
     */
    private val link = "https://play.google.com/store/apps/details?id=" + context.packageName

    private fun launcher() = StoreLauncher(
        context,
        AccountManager(context),
        ActivityLifecycleObserver(),
        object : Locale2 { override fun open(url: String) { opened += url } },
        context.packageManager,
        PackageNameHolder(context.packageName),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsSource::class.java)) { _, _, _ -> null } as SettingsSource,
    )

    @Test
    fun withoutPlayStoreOpensTheWebPage() {
        // The package manager holds no store activity here, so the launcher falls back to the
        // Locale2 stub.
        launcher().openAppStore()
        assertEquals(listOf(link), opened)
        // A null next started intent means no activity was launched.
        assertNull(shadowOf(context as android.app.Application).nextStartedActivity)
    }

    @Test
    fun withPlayStoreOpensItsDetailsActivity() {
        val store = ComponentName("com.android.vending", "com.google.android.finsky.activities.MainActivity")
        val pm = shadowOf(context.packageManager)
        pm.addActivityIfNotPresent(store)
        // The filter matches the link's https scheme and play.google.com host (any port), so an
        // intent for the link resolves to this activity.
        pm.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataScheme("https")
            addDataAuthority("play.google.com", null)
        })

        launcher().openAppStore()

        // Takes the most recently started intent recorded by the shadow application.
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(store, started.component)
        assertEquals(link, started.dataString)
        // The web fallback was not used.
        assertEquals(emptyList<String>(), opened)
    }
}
