package app.clock

/** The clock an image loader's content is drawn with (`app.image.ImageLoaderContent`). */
interface HostClock
