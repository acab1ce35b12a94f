/*
 * Final batch state holding the collected errors, or null when none failed, and how many downloads
 * succeeded.
 */
package app.download

data class DownloadCompleted(
    val errors: List<DownloadError>?,
    val successfulDownloadCount: Int
) : DownloadState {
    override fun hashCode(): Int = successfulDownloadCount.hashCode() * 31 + (errors?.hashCode() ?: 0)

    override fun toString(): String =
        "Completed(successfulDownloadCount=$successfulDownloadCount, errors=$errors)"
}
