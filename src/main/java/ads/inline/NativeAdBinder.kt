package ads.inline

import config.AdConfig
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.theme.AdTheme
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.content.ContextCompat as ColorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import loaded.LoadedNativeAd
import logging.AdLog
import nativeads.AdImage
import app.registry.ActivityRegistry as AdsSetup
import com.google.android.gms.ads.AdListener

abstract class NativeAdBinder(
    @JvmField val adConfig: AdConfig,
    extra: AdsSetup,
    val scope: CoroutineScope,
    val dependencies: AdThemeSource,
) {
  var headlineView: TextView? = null
  var bodyView: TextView? = null

  val colorState = AdLog
  @JvmField var adState: LoadedNativeAd? = null

  val configListener = ConfigurationListener(this)

  var bindJob: Job? = null

  /** The job that asks the ads SDK for the ad; cancelled when the handle is destroyed. */
  var loadJob: Job? = null

  /** The texts of the bound ad (null until an ad is bound). */
  var adData: AdData? = null

  /** Receives the ads SDK's answer to the pending load. */
  var adListener: AdListener? = null

  /**
   * Binds the loaded [nativeAd] (null for an ad the app renders itself from [adConfig]) and keeps
   * its texts; [adState] is the bound ad afterwards.
   */
  fun update(nativeAd: NativeAd?) {
    bindNativeAd(nativeAd)
    adData = adState?.let { NativeAdData(it.contentState) }
  }

  protected abstract fun bindNativeAd(nativeAd: NativeAd?)

  abstract fun createAdView(context: Context): ViewHost

  open fun bindCallToAction(
    w: ViewHost,
    view: ComposeView,
    callToAction: String?,
  ) {
    TODO("Must be overridden by a subclass")
  }

  open fun bindMedia(
    w: ViewHost,
    view: ComposeView,
    media: AdImage?,
  ) {
    TODO("Must be overridden by a subclass")
  }

  open fun bindAdView(
    w: ViewHost,
    view: View?,
  ) {
    TODO("Must be overridden by a subclass")
  }

  companion object {
    @JvmStatic
    fun applyTextColors(
        binder: NativeAdBinder,
        context: Context,
        theme: AdTheme,
        isNightMode: Boolean,
    ) {
      val headlineColor: Int
      val bodyColor: Int

      // Theme 0 and 1 ignore night mode; any other ordinal follows the system setting.
      when (theme.ordinal) {
        0 -> {
          headlineColor = ColorCompat.getColor(context, android.R.color.black)
          bodyColor = ColorCompat.getColor(context, android.R.color.darker_gray)
        }
        1 -> {
          headlineColor = ColorCompat.getColor(context, android.R.color.white)
          bodyColor = ColorCompat.getColor(context, android.R.color.white)
        }
        else -> {
          // Night mode uses white for both headline and body; day mode uses black headline and
          // gray body.
          headlineColor = if (isNightMode) {
            ColorCompat.getColor(context, android.R.color.white)
          } else {
            ColorCompat.getColor(context, android.R.color.black)
          }

          bodyColor = if (isNightMode) {
            ColorCompat.getColor(context, android.R.color.white)
          } else {
            ColorCompat.getColor(context, android.R.color.darker_gray)
          }
        }
      }

      // Views not yet bound are skipped, so this is safe to call before population.
      binder.headlineView?.setTextColor(headlineColor)
      binder.bodyView?.setTextColor(bodyColor)
    }
  }
}
