package app.emit

/** Receives the outcome of an image pick started under a request id. */
interface ImageResultHandler {
    /**
     * Hands the picked [uri] (a [android.net.Uri] when [isSuccess]) to whoever waits on
     * [requestId].
     */
    fun deliverResult(requestId: Int, uri: Any?, isSuccess: Boolean)
}
