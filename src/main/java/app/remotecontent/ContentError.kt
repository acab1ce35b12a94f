package app.remotecontent

/** A content download that failed, or whose data could not be read or parsed; [message] says which. */
data class ContentError(val message: String)
