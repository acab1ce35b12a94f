package app.rendering

/** The render cache an image loader's content is drawn with (`app.image.ImageLoaderContent`). */
interface RenderCache
