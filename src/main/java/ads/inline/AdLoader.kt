/*
 * Creates inline ad handles and later hosts them in views. createView asks the factory for an ad
 * built from the config, starts its load, and records it with the controller's activity in ads.
 * createHost accepts only a handle recorded there, shows it inside a new HostContainer and returns
 * that container.
 */
package ads.inline

import config.AdConfig
import android.app.Application
import android.content.Context
import app.ads.inline.InlineAdFactory
import app.lifecycle.ActivityLifecycleForwarder
import app.ui3.UiControllerAndroid
import app.wallpaper4.WallpaperActivityCallbacks as KindedCallback
import ads.inline.InlineAdUnitId as NativeAdFormat
import registry.ActivityAd
import app.registry.ActivityRegistry as AdsSetup
import java.util.ArrayList
import java.util.LinkedHashMap

class AdLoader(
    private val factory: InlineAdFactory,
    context: Context,
    scope: AdsSetup?
) : ViewFactory {
    val handles = LinkedHashMap<Any, ActivityAd>()
    val ads = ArrayList<ActivityAd>()

    init {
        // Throws ClassCastException unless the context passed in is an Application.
        ActivityLifecycleForwarder(context as Application, KindedCallback(this, 2))
    }

    override fun createView(controller: UiControllerAndroid, adConfig: AdConfig): InlineAdHandle {
        val handler = adConfig.format as NativeAdFormat
        val participant = factory.createAd(adConfig)
        participant.requestLoad()

        val activity = controller.activity
        ads.add(ActivityAd(activity, participant))

        activity::class.simpleName
        return participant
    }

    override fun createHost(controller: UiControllerAndroid, state: InlineAdHandle, force: Boolean): Hostable {
        val adHandle = state
        require(adHandle is InlineAdHandle)

        val activity = controller.activity
        val host = HostContainer(activity)
        val list = ads
        // Handles are matched by identity, not equality, in a linear scan.
        for (i in list.indices) {
            val entry = list[i]
            if (entry.handle === adHandle) {
                adHandle.showAd(host, true, force)
                return host
            }
        }

        // Reached for any handle that createView on this loader did not return.
        throw IllegalArgumentException("Unable to locate adHandle")
    }
}
