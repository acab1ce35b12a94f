/*
 * Turns a BannerAdDescriptor into an InlineAd by finding the matching factory descriptor in the
 * list held by adFactories and pairing it with a new XmlNode that carries ButtonAnimations, plus
 * new AdSlot instances. Any other descriptor type returns null. If the list has no banner entry,
 * the method throws an IllegalArgumentException whose message names every registered descriptor
 * class.
 */
package app.ads.inline2

import ads.inline.AdDescriptor
import ads.inline.InlineAdInitDescriptor
import ads.inline.LazyStateHolder
import ads2.AdStyleConfig
import ads2.ButtonAnimations
import android.content.Context
import app.nativeads.BannerAdDescriptor
import inlinead.InlineAd
import M.a_2
import stats.InlineAdStats
import styling.XmlNode
import T.b_2

/**
 * Builds an [InlineAd] for a [BannerAdDescriptor]; other descriptors yield no ad.
 */
class BannerAdFactory(
    private val context: Context,
    private val adFactories: LazyStateHolder,
    lazyInlineAdStats: a_2<InlineAdStats>
) : AdFactory {

    private val adStyleConfig = AdStyleConfig(b_2.i.toInt())

    override fun createAd(adDescriptor: AdDescriptor): InlineAd? {
        return when (adDescriptor) {
            is BannerAdDescriptor -> {

                val adDescriptors = adFactories.lazyState.value
                // Takes the first entry whose descriptor class equals BannerAdDescriptor, so later
                // duplicates are ignored. A class without a simple name shows up as an empty
                // string in the error message.
                val adFactoryDescriptor = adDescriptors.firstOrNull {

                    it.adDescriptor == BannerAdDescriptor::class
                }
                    ?: throw IllegalArgumentException(
                        "Unable to find adDescriptor: ${BannerAdDescriptor::class.simpleName} in list: [${
                            adDescriptors.joinToString { it.adDescriptor.simpleName ?: "" }
                        }]"
                    )

                val resources = context.resources

                val oneDpInPx = resources.getDimensionPixelSize(2131165267)
                val twoDpInPx = resources.getDimensionPixelSize(2131165269)
                val threeDpInPx = resources.getDimensionPixelSize(2131165268)

                val animationParams = ButtonAnimations()
                val xmlNode = XmlNode()
                xmlNode.animations = animationParams
                val adSlot = AdSlot()
                val adStyle = AdSlot()

                val loaded = """${InlineAdInitDescriptor::class.simpleName}_banner_full"""

                // One AdSlot instance fills two consecutive parameters, a second instance fills
                // the third, and the last argument is null.
                InlineAd(
                    adDescriptor,

                    adFactoryDescriptor,
                    xmlNode,
                    adSlot,
                    adSlot,
                    adStyle,
                    null
                )
            }
            else -> null
        }
    }
}
