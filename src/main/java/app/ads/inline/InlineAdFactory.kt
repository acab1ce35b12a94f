/*
 * Builds an inline ad handle from an ad config by looking at the descriptor class held in the
 * config's init descriptor. Each supported class has its own branch. The branch first builds a
 * renderer from the config, registry, IO scope and theme source. It then passes that renderer to
 * the matching loader, together with the context, this factory and both coroutine scopes.
 */
package app.ads.inline

import android.content.Context
import app.addescriptor.CustomAdDescriptor
import app.registry.ActivityRegistry as AdRegistry
import config.AdConfig as InlineAdConfig
import app.nativead.LoadedAdController as CustomAdLoader
import app.nativead.NativeAdLoader as CustomAdRenderer
import ads.inline.AdThemeSource
import ads.inline.InlineAdInitDescriptor
import app.nativead.LoadedAdController
import app.nativeads.NativeAdLoader
import app.nativeads.NativeAdRenderer
import app.nativeads.ProductState
import kotlinx.coroutines.CoroutineScope as E_2
import ads.inline.InlineAdHandle

class InlineAdFactory(
    private val context: Context,
    private val adRegistry: AdRegistry,
    private val ioDispatcher: E_2,
    private val mainDispatcher: E_2,
    private val sessionState: AdThemeSource
) {
    fun createAd(inlineAdConfig: InlineAdConfig): InlineAdHandle {
        // The cast throws ClassCastException when the config carries any other kind of init
        // descriptor.
        val initDescriptor =
            inlineAdConfig.initDescriptor as InlineAdInitDescriptor
        val adDescriptorClass = initDescriptor.adDescriptorClass
        // The when compares KClass values by equality, so only those exact classes match and
        // subclasses reach the else branch.
        return when (adDescriptorClass) {
            ProductState::class -> {
                val impl = NativeAdRenderer(
                    adModel = inlineAdConfig,
                    adRegistry = adRegistry,
                    ioDispatcher = ioDispatcher,
                    sessionState = sessionState,
                )
                NativeAdLoader(context, this, inlineAdConfig, impl, ioDispatcher, mainDispatcher)
            }

            CustomAdDescriptor::class -> {
                val impl = CustomAdRenderer(
                    inlineAdConfig,
                    adRegistry,
                    ioDispatcher,
                    sessionState,
                )
                CustomAdLoader(context, this, inlineAdConfig, impl, ioDispatcher, mainDispatcher)
            }

            else -> {
                // Unknown descriptor classes fail here, so callers never get a handle without a
                // renderer.
                throw IllegalArgumentException("Unsupported ad descriptor class: $adDescriptorClass")
            }
        }
    }
}
