package imageloading

import app.image.ImageData
import app.image.ImageSource
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Scale

/**
 * Loads [source] through the configuration's loader at its size times [scale], kept in the memory
 * cache under [cacheKey] and fitted by [imageScaling].
 */
suspend fun loadImage(source: ImageSource, configuration: ImageData, cacheKey: Int, scale: Float, imageScaling: Scale): ImageResult =
    configuration.imageLoader.execute(
        request(source, configuration, scale).memoryCacheKey(cacheKey.toString()).scale(imageScaling).build()
    )

/** Loads [source] through the configuration's loader at its size times [factor]. */
suspend fun resolveImage(source: ImageSource, configuration: ImageData, factor: Float): ImageResult =
    configuration.imageLoader.execute(request(source, configuration, factor).build())

private fun request(source: ImageSource, configuration: ImageData, factor: Float): ImageRequest.Builder =
    ImageRequest.Builder(configuration.context)
        .data(source.url())
        .size((configuration.width * factor).toInt(), (configuration.height * factor).toInt())
