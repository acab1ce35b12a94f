/*
 * Wraps a set of OrderedWallpaper values, so entries equal in both remixId and order appear only
 * once. The companion array holds the set serializer that OrderedWallpapersSerializer reads at
 * index 0.
 */
package wallpaper.history

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer

@Serializable(with = OrderedWallpapersSerializer::class)
data class OrderedWallpapers(val wallpapers: Set<OrderedWallpaper>) {
    companion object {
        val serializers: Array<KSerializer<Set<OrderedWallpaper>>> = arrayOf(
            SetSerializer(OrderedWallpaperSerializer)
        )
    }
}
