package app.emit

/** The outcome of loading an image's bytes: [SuccessResult] or [FailedResult]. */
abstract class LoadResult
