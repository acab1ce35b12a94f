package app.image.result

/**
 * The outcome of resolving a wallpaper's image: [SuccessResult] with the image model and media id,
 * or [ErrorResult] with the reason.
 */
sealed class ImageResult
