/*
 * Maps an integer index to a dependency and returns it as Any?, so each caller must cast to the
 * type that belongs to the index it asked for. Indexes 0–10 build drawable descriptors, 11–13 and
 * 19–27 convert icons through ResourceMapper, 14 builds a sealed-class serializer, and 15–18 fetch
 * Firebase, store and RevenueCat instances. Index 28 and every unmatched index give URL icons. The
 * provider keeps no state between calls, so each invoke evaluates its branch again.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class, kotlinx.serialization.InternalSerializationApi::class)

package app.panels

import app.feature.tabs.BillingPurchaseId
import app.feature.tabs.BillingPurchaseIdDebug
import app.feature.tabs.BillingPurchaseIdDebugSerializer
import app.feature.tabs.BillingPurchaseIdPlay
import app.feature.tabs.BillingPurchaseIdPlaySerializer
import app.feature.tabs.BillingPurchaseIdRevenueCat
import app.feature.tabs.BillingPurchaseIdRevenueCatSerializer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.rounded.ArrowBack
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import org.jetbrains.compose.resources.DrawableResource as DrawableAsset
import org.jetbrains.compose.resources.ResourceItem
import app.image.IconRes
import action.resource.AnimatedImage as LayeredResource
import action.resource.ImageSpec as ResourceLayer
import action.resource.ResourceMapper
import resource.ResourceStore
import kotlinx.serialization.SealedClassSerializer as SealedSerializer

// Creates on demand the value selected by index; icons 11 to 13 are built once and cached
class DependencyProvider(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Each drawable branch pairs a "drawable:" key with one ResourceItem whose qualifier set
        // is empty, so that single file is used whatever the device configuration.
        0 -> DrawableAsset("drawable:waterfall_gradient_black", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/waterfall_gradient_black.png", -1, -1)))
        1 -> DrawableAsset("drawable:waterfall_gradient_black_vertical", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/waterfall_gradient_black_vertical.png", -1, -1)))
        2 -> DrawableAsset("drawable:ic_check_yellow", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_check_yellow.png", -1, -1)))
        3 -> DrawableAsset("drawable:waterfall_gradient_white", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/waterfall_gradient_white.png", -1, -1)))
        4 -> DrawableAsset("drawable:waterfall_gradient_white_vertical", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/waterfall_gradient_white_vertical.png", -1, -1)))
        5 -> DrawableAsset("drawable:ic_account_unselected", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_account_unselected.png", -1, -1)))
        6 -> DrawableAsset("drawable:ic_ad_free", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_ad_free.png", -1, -1)))
        7 -> DrawableAsset("drawable:ic_add", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_add.png", -1, -1)))
        8 -> DrawableAsset("drawable:ic_close_cross", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_close_cross.png", -1, -1)))
        9 -> DrawableAsset("drawable:ic_close_inset", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_close_inset.png", -1, -1)))
        10 -> DrawableAsset("drawable:ic_collection", setOf(ResourceItem(setOf(), "composeResources/telmeto.resources/drawable/ic_collection.png", -1, -1)))
        11 -> {
            // The icon is material-icons' own (built once and cached there).
            val icon = Icons.Outlined.CheckCircle
            // The vector comes from the icon library's cache, but the ResourceMapper conversion
            // runs again on every invoke.
            ResourceMapper.create(icon)
        }
        12 -> {
            val icon = Icons.Outlined.Search
            ResourceMapper.create(icon)
        }
        13 -> {
            val icon = Icons.Rounded.ArrowBack
            ResourceMapper.create(icon)
        }
        // Subclasses and their serializers are matched by array position, so the two arrays must
        // stay aligned and the same length when a subclass is added.
        14 -> SealedSerializer(
            "action.billing.purchase.BillingPurchaseId",
            BillingPurchaseId::class,
            arrayOf(
                BillingPurchaseIdDebug::class,
                BillingPurchaseIdPlay::class,
                BillingPurchaseIdRevenueCat::class
            ),
            arrayOf(
                BillingPurchaseIdDebugSerializer,
                BillingPurchaseIdPlaySerializer,
                BillingPurchaseIdRevenueCatSerializer
            ),
        )
        15 -> {
            try {
                // getInstance throws when no default Firebase app has been initialised. Catching
                // Exception turns that into null, so callers of index 15 must handle null.
                FirebaseAuth.getInstance()
            } catch (e: Exception) {
                null
            }
        }
        16 -> ResourceStore()
        // Indexes 17 and 18 both hand back the same shared Purchases instance.
        17 -> Purchases.sharedInstance
        18 -> Purchases.sharedInstance
        // Indexes 19–27 wrap a converted resource in an IconRes instead of returning it bare.
        19 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon1))
        20 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon2))
        21 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon3))
        // Index 22 is the only icon placed inside a single-layer LayeredResource before it is
        // wrapped. The layer's other arguments are passed exactly as written.
        22 -> IconRes.ofResource(
            LayeredResource(
                ResourceLayer(
                    ResourceMapper.create(ResourceIcon4),
                    0.0f, false, null, 250
                )
            )
        )
        23 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon5))
        24 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon6))
        25 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon7))
        26 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon8))
        27 -> IconRes.ofResource(ResourceMapper.create(ResourceIcon9))
        // Index 28 gives the ad-free image. Any other index, whether negative or above 28, falls
        // through to the plus image URL.
        28 -> IconRes.ofUrl(PanelsUrls.adFreeImage)
        else -> IconRes.ofUrl(PanelsUrls.plusImage)
    }
}
