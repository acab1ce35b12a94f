package app.download

/**
 * Fetches a URL into local storage for the [WallpaperDownloadManager]; [UrlDownloader] is the one
 * bound as it. [download] reports the fraction received so far to its callback (null while the
 * size is unknown) and ends with the stored file as a [DownloadSuccess], or throws.
 */
interface ContextHolder {
    suspend fun download(url: String, onProgress: (Float?) -> Unit): DownloadSuccess
}
