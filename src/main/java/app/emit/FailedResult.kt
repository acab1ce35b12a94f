package app.emit

/** No image was loaded: the pick was cancelled, or its content could not be read. */
data object FailedResult : LoadResult()
