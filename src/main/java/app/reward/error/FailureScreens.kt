package app.reward.error

/** The error screen of a failed download, with its message. */
data class DownloadFailed(val errorMessage: String) : AppState()

/** The error screen of a failed purchase, with its message. */
data class PurchaseFailed(val errorMessage: String) : AppState()
