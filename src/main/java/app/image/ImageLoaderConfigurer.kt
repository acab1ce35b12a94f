/*
 * Acts as a one-argument callback that fills in an image loader configuration object for the given
 * application, and picks the branch from the constructor's kind value.
 */
package app.image

import android.app.Application
import android.content.Context
import imaging.configureMemoryCache

class ImageLoaderConfigurer(
    private val application: Application,
    private val kind: Int,
) : (Any?) -> Unit {
    // kind 0 configures the bitmap memory cache, any other value the disk cache.
    override fun invoke(config: Any?) {
        val context: Context = application
        when (kind) {
            0 -> {
                val memoryConfig = config as fg.a_2
                configureMemoryCache(memoryConfig, context)
            }
            else -> {
                val diskConfig = config as eg.a_2
                diskConfig.b = s.a_2.f(context.cacheDir.resolve("image_loader_cache"))
                diskConfig.c = 0.0
                // 1024 * 1024 * 512L evaluates to 536,870,912 as a Long.
                diskConfig.d = 1024 * 1024 * 512L // 512MB
            }
        }
    }
}
