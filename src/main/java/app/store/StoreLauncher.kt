/*
 * Opens this app's store listing, system settings screens or a web URL. openAppStore fills the
 * listing link with appInfo.appId(). It then searches the activities that resolve the link for one
 * whose package name contains the store package, and starts that activity directly. If there is no
 * match it falls back to openWebStore, which hands the URL to urlOpener. The settings screens
 * start from the activity that ActivityLookup finds through activityProvider, and nothing opens if
 * none is found.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.pkginfo.AccountManager
import app.ui3.ActivityLifecycleObserver
import browser.Locale2
import app.settings5.PackageNameHolder
import proto.ActivityLookup
import app.settings5.SettingsSource
import template.UrlTemplate

class StoreLauncher(
    val context: Context,
    val appInfo: AccountManager,
    val activityProvider: ActivityLifecycleObserver,
    val urlOpener: Locale2,
    manager: PackageManager,
    config: PackageNameHolder,
    settings: SettingsSource
) {

    fun openAppStore() {
        val appId = appInfo.appId()

        // The {app_id} placeholder is replaced with the app id by put before format produces the
        // link.
        val template = UrlTemplate("https://play.google.com/store/apps/details?id={app_id}")
        template.put("app_id", appId)
        val link = template.format().toString()

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(link)

        // Any exception from the query counts as no match, so the web fallback is used instead.
        val resolvedAppPackage = try {
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            ).firstOrNull {
                it.activityInfo?.let { activityInfo ->
                    activityInfo.packageName.contains("com.android.vending")
                } ?: false
            }
        } catch (e: Exception) {
            null
        }

        //if play store is installed, then open app details page
        if (resolvedAppPackage != null) {
            val goToMarketIntent = Intent(Intent.ACTION_VIEW)
            goToMarketIntent.data = Uri.parse(link)
            // NEW_TASK is set because context may not be an activity, and Android requires this
            // flag to start an activity from such a context.
            goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Setting the class name pins the intent to the matched store activity, so no chooser
            // appears for other apps that handle the link.
            goToMarketIntent.setClassName(
                resolvedAppPackage.activityInfo.packageName,
                resolvedAppPackage.activityInfo.name
            )
            context.startActivity(goToMarketIntent)
        } else {
            //if play sotre not installed, then open play store web url
            openWebStore(link)
        }
    }

    fun openSettings() {
        // From API 29 (Q) on, the inline internet connectivity panel opens, and earlier versions
        // get the full wireless settings screen.
        val panelIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        } else {
            Intent(Settings.ACTION_WIRELESS_SETTINGS)
        }
        val activity = ActivityLookup.find(activityProvider)
        activity?.startActivity(panelIntent)
    }

    /** Opens the system's app-info screen of this app, from the current activity. */
    fun openAppInfo() {
        // The package URI built from this app's package name selects whose details page is shown.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        ActivityLookup.find(activityProvider)?.startActivity(intent)
    }

    fun openWebStore(url: String) {
        urlOpener.open(url)
    }

}
