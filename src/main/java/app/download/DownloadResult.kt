package app.download

/**
 * A finished file download: the storage [path] it was read from and its text [content].
 */
data class DownloadResult(val path: String, val content: String)
