/*
 * On each broadcast, cancels the untagged notification with ID 1 through ScreenInfo's notification
 * manager, then builds a LicenseInfo from the intent's "debug_license_state" int extra and hands
 * it to the injected license state source. Each step is skipped only when its own argument is
 * null, so one can run without the other.
 */
package action.licensing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.license.LicenseInfo
import app.license.LicenseStateSource
import notifications.ScreenInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LicenseStateDebugReceiver : BroadcastReceiver(), KoinComponent {

    private val licenseStateStore: LicenseStateSource by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            with(
                ScreenInfo(
                    context,
                )
            ) {
                notificationManager.cancel(null, NOTIFICATION_ID)
            }
        }

        if (intent != null) {
            // An intent without the extra still updates the store, using the fixed default 32423
            // as the state.
            licenseStateStore.updateLicense(
                LicenseInfo(
                    intent.getIntExtra(PARAM_LICENSE_STATE, 32423),
                ),
            )
        }
    }

    companion object {
        private const val PARAM_LICENSE_STATE = "debug_license_state"
        private const val NOTIFICATION_ID = 1
    }
}
