package app.reward.error

import kotlinx.serialization.Serializable

/** The error screen of a failed download, with its message. */
@Serializable
data class DownloadFailed(val errorMessage: String) : AppState() {
    companion object
}

/** The error screen of a failed purchase, with its message. */
@Serializable
data class PurchaseFailed(val errorMessage: String) : AppState() {
    companion object
}
