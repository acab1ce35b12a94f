package catalog

import kotlinx.coroutines.flow.Flow

/**
 * Two lists of content the licence repository reads through `productflow.ProductIdFlow` kinds 11
 * and 12 (its packs and coupons): each a list of remixes. `app.wallpaper6.WallpaperFlowProvider` is
 * the one the DI hands in.
 */
interface ProductCatalog {
    val packs: Flow<*>
    val coupons: Flow<*>
}
