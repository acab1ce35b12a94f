package app.broadcast

/** A channel to another process of the app that takes serialized preference values. */
interface BroadcastInfo {
    fun send(s: String)
}
