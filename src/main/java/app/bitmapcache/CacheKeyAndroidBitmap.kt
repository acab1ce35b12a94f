/*
 * Value key for a cached Android bitmap, compared on all four fields.
 */
package app.bitmapcache

data class CacheKeyAndroidBitmap(
    val hash: String,
    val width: Int,
    val height: Int,
    val punch: Float
)
