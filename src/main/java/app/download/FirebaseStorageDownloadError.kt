/*
 * Storage failure details: message, error code, and whether that code meant cancellation.
 */
package app.download

data class FirebaseStorageDownloadError(
    val message: String,
    val code: Int,
    val userCancelled: Boolean
)
