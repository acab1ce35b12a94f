package app.feed.render

/** Resolves a view node to its [ProductState]. */
interface CollectionsRequest {
    fun resolve(view: ViewNode): ProductState
}
