package app.remote.session

/**
 * The remote session's status before anything has been written to it: the value
 * [SessionState]'s status flow opens with. Nothing reads a member of it.
 */
object ProtoWriter
