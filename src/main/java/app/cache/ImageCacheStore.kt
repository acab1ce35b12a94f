package app.cache

/** The image cache an image loader's content is drawn with (`app.image.ImageLoaderContent`). */
interface ImageCacheStore
