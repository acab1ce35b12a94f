package app.remotecontent

import app.network.model.NetworkContent

/** Content downloaded from [url] and parsed. */
data class ContentLoaded(val content: NetworkContent, val url: String)
