package app.feed.render

/**
 * One item of a list screen (settings rows, selection rows). [viewId] names it when it has an
 * identity of its own (none by default); [destination] is the view it leads to, null for none.
 */
interface ViewItem : ViewState {
    override fun viewId(): ViewId? = null

    val destination: ViewId?
        get() = null
}
