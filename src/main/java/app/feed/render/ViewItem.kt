package app.feed.render

/**
 * One item of a list screen (settings rows, selection rows); [viewId] names it when it has an
 * identity of its own.
 */
interface ViewItem : ViewState
