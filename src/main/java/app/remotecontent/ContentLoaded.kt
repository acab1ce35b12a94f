package app.remotecontent

/** The media map downloaded from [url] and parsed. */
data class ContentLoaded(val content: RemoteContent, val url: String)
