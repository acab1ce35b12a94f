/*
 * Runs one configuration step chosen by kind, and each step receives the object it configures as
 * an untyped argument. Kind 0 sets up an image loader builder and passes new instances of kinds 1
 * and 2 to its memory-cache and disk-cache configuration. Kind 1 sizes an image memory cache. Kind
 * 2 sets up a disk cache. Any other kind stores the context in a map.
 */
package app.image3

import android.content.Context
import androidoptions.androidContext
import cacheconfig.bitmapMemoryCacheConfig
import cacheconfig.imageCacheConfig
import cacheconfig.painterCacheConfig
import cachesetup.MemoryCacheSetup
import diskcache.DiskCacheConfig
import memorycache.ImageCacheConfig
import memorysizing.setMemoryCacheSize
import paths.toPath
import registry.addFactory

class ImageLoaderConfigurer(private val context: Context, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val builder = obj as ImageLoaderBuilder
                // Passes the application context rather than the context this instance was created
                // with.
                builder.options.androidContext(context.applicationContext)
                // Registers the HTTP client produced by ProviderFactory kind 13 as a component
                // factory.
                builder.components.addFactory(ProviderFactory(13))
                val interceptor = builder.interceptor
                interceptor.bitmapMemoryCacheConfig(ImageLoaderConfigurer(context, 1))
                interceptor.imageCacheConfig(MemoryCacheSetup(12))
                interceptor.painterCacheConfig(MemoryCacheSetup(13))
                interceptor.diskCacheConfig(ImageLoaderConfigurer(context, 2))
            }

            1 ->
                (obj as ImageCacheConfig).setMemoryCacheSize(context)

            2 ->
                (obj as DiskCacheConfig).apply {
                    directory = context.cacheDir.resolve("image_cache").toPath()
                    percent = 0.0
                    // The disk cache sits in the image_cache folder under the app cache directory.
                    // Its fixed cap is 512 MiB, which is 536,870,912 bytes, and percent is set to
                    // zero alongside it.
                    sizeBytes = 512L * 1024 * 1024
                }

            else ->
                (obj as MutableMap<String, Any>)["KEY_ANDROID_CONTEXT"] = context
        }
    }
}
