package app.panels

import action.billing.purchase.BillingPurchaseId
import app.feature.tabs.BillingPurchaseIdDebug
import app.feature.tabs.BillingPurchaseIdDebugSerializer
import app.feature.tabs.BillingPurchaseIdPlay
import app.feature.tabs.BillingPurchaseIdPlaySerializer
import app.feature.tabs.BillingPurchaseIdRevenueCat
import app.feature.tabs.BillingPurchaseIdRevenueCatSerializer
import cache.CheckCircleCache
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import drawables.DrawableAsset
import graphics.ColorValues
import graphics.SolidFill
import app.image.IconRes
import app.path.PathBuilder
import reflection.ArrowBackCache
import resource.LayeredResource
import resource.ResourceLayer
import action.resource.ResourceMapper
import resource.ResourceStore
import serialization.SealedSerializer
import session.SearchCache
import vector.CurveTo
import vector.HorizontalTo
import vector.ImageVectorBuilder
import vector.LineTo
import vector.PathTint
import vector.RelativeVerticalTo

// Creates on demand the value selected by index; icons 11 to 13 are built once and cached
class DependencyProvider(val index: Int) : () -> Any? {
    /**
     * Each index maps to a fixed value, and any index past 28 falls through to the secondary URL,
     * so an unknown index never throws.
     */
    override fun invoke(): Any? = when (index) {
        // Indices 0 to 10 build a new asset handle on every call, each pointing to one bundled PNG
        // under its drawable key.
        0 -> DrawableAsset("drawable:waterfall_gradient_black", setOf("composeResources/telmeto.resources/drawable/waterfall_gradient_black.png"))
        1 -> DrawableAsset("drawable:waterfall_gradient_black_vertical", setOf("composeResources/telmeto.resources/drawable/waterfall_gradient_black_vertical.png"))
        2 -> DrawableAsset("drawable:ic_check_yellow", setOf("composeResources/telmeto.resources/drawable/ic_check_yellow.png"))
        3 -> DrawableAsset("drawable:waterfall_gradient_white", setOf("composeResources/telmeto.resources/drawable/waterfall_gradient_white.png"))
        4 -> DrawableAsset("drawable:waterfall_gradient_white_vertical", setOf("composeResources/telmeto.resources/drawable/waterfall_gradient_white_vertical.png"))
        5 -> DrawableAsset("drawable:ic_account_unselected", setOf("composeResources/telmeto.resources/drawable/ic_account_unselected.png"))
        6 -> DrawableAsset("drawable:ic_ad_free", setOf("composeResources/telmeto.resources/drawable/ic_ad_free.png"))
        7 -> DrawableAsset("drawable:ic_add", setOf("composeResources/telmeto.resources/drawable/ic_add.png"))
        8 -> DrawableAsset("drawable:ic_close_cross", setOf("composeResources/telmeto.resources/drawable/ic_close_cross.png"))
        9 -> DrawableAsset("drawable:ic_close_inset", setOf("composeResources/telmeto.resources/drawable/ic_close_inset.png"))
        10 -> DrawableAsset("drawable:ic_collection", setOf("composeResources/telmeto.resources/drawable/ic_collection.png"))
        // The icon is built only when its cache is empty, then stored, so later calls reuse the
        // same vector and only the resource wrapper is new each time.
        11 -> {
            var icon = CheckCircleCache.icon
            if (icon == null) {
                // A 24 by 24 viewport at 24 by 24 size, so one path unit maps to one size unit.
                val builder = ImageVectorBuilder("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                val fill = SolidFill(ColorValues.iconFill)
                val path = PathBuilder(1)
                path.moveTo(12.0f, 2.0f)
                // Some segments are appended straight to the builder's node list and others go
                // through its helpers; both land in the same list in call order, so the order of
                // these lines is the drawing order.
                val nodes = path.nodes
                nodes.add(CurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                // Each close ends one subpath: the outer ring, the inner ring and then the tick,
                // which is drawn inside both rings.
                path.close()
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                path.close()
                path.moveTo(16.59f, 7.58f)
                nodes.add(LineTo(10.0f, 14.17f))
                // Moving from the absolute point 10, 14.17 by -2.59, -2.58 ends near 7.41, 11.59.
                path.lineToRelative(-2.59f, -2.58f)
                nodes.add(LineTo(6.0f, 13.0f))
                path.lineToRelative(4.0f, 4.0f)
                path.lineToRelative(8.0f, -8.0f)
                path.close()
                // The path is added once all its nodes exist; nodes added later would not reach
                // the built icon.
                builder.addPath(nodes, fill)
                icon = builder.build()
                CheckCircleCache.icon = icon
            }
            ResourceMapper.create(icon)
        }
        12 -> {
            // Same build-once cache as the check circle, keyed on a separate cache object.
            var icon = SearchCache.icon
            if (icon == null) {
                val builder = ImageVectorBuilder("Outlined.Search", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                val fill = SolidFill(ColorValues.iconFill)
                val path = PathBuilder(1)
                path.moveTo(15.5f, 14.0f)
                val nodes = path.nodes
                nodes.add(PathTint(-0.79f))
                path.lineToRelative(-0.28f, -0.27f)
                nodes.add(CurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f))
                nodes.add(CurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f))
                path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                path.lineToRelative(0.27f, 0.28f)
                nodes.add(RelativeVerticalTo(0.79f))
                path.lineToRelative(5.0f, 4.99f)
                nodes.add(LineTo(20.49f, 19.0f))
                path.lineToRelative(-4.99f, -5.0f)
                path.close()
                path.moveTo(9.5f, 14.0f)
                nodes.add(CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
                path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                path.close()
                builder.addPath(nodes, fill)
                icon = builder.build()
                SearchCache.icon = icon
            }
            ResourceMapper.create(icon)
        }
        13 -> {
            // Same build-once cache, with autoMirror off so the arrow keeps pointing the same way
            // in right-to-left layouts.
            var icon = ArrowBackCache.icon
            if (icon == null) {
                val builder = ImageVectorBuilder("Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                val fill = SolidFill(ColorValues.iconFill)
                val path = PathBuilder(1)
                path.moveTo(19.0f, 11.0f)
                val nodes = path.nodes
                nodes.add(HorizontalTo(7.83f))
                path.lineToRelative(4.88f, -4.88f)
                path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                path.lineToRelative(-6.59f, 6.59f)
                path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                path.lineToRelative(6.59f, 6.59f)
                path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                nodes.add(LineTo(7.83f, 13.0f))
                nodes.add(HorizontalTo(19.0f))
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                path.close()
                builder.addPath(nodes, fill)
                icon = builder.build()
                ArrowBackCache.icon = icon
            }
            ResourceMapper.create(icon)
        }
        // Serializer entries are matched by position, so the subclass array and the serializer
        // array must keep the same order and length.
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
            arrayOf<Annotation>()
        )
        15 -> {
            try {
                // Any exception from getting the instance gives null, so callers of index 15 must
                // handle a missing value.
                FirebaseAuth.getInstance()
            } catch (e: Exception) {
                null
            }
        }
        // A new store is made on each call, unlike the cached icons.
        16 -> ResourceStore()
        // Indices 17 and 18 give the same shared instance.
        17 -> Purchases.sharedInstance
        18 -> Purchases.sharedInstance
        19 -> IconRes.ofResource(ResourceMapper.create(ShowTopSpacing))
        20 -> IconRes.ofResource(ResourceMapper.create(TopSpacing))
        21 -> IconRes.ofResource(ResourceMapper.create(InsetSpacing))
        // The layer is wrapped with enabled set to false.
        22 -> IconRes.ofResource(
            LayeredResource(
                ResourceLayer(
                    ResourceMapper.create(OutlineLayer),
                    enabled = false
                )
            )
        )
        23 -> IconRes.ofResource(ResourceMapper.create(DrawElementCacheDrawable))
        24 -> IconRes.ofResource(ResourceMapper.create(ReAnimatedListener))
        25 -> IconRes.ofResource(ResourceMapper.create(EdgeSpacing))
        26 -> IconRes.ofResource(ResourceMapper.create(ActionInAction))
        27 -> IconRes.ofResource(ResourceMapper.create(NextView))
        28 -> IconRes.ofUrl(PanelsUrls.primary)
        else -> IconRes.ofUrl(PanelsUrls.secondary)
    }
}
