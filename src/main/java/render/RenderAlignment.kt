package render

/**
 * Where an image sits in its view when it doesn't fill it. Only [Default] is named in the tree: the
 * renderer's own placement.
 */
enum class RenderAlignment {
    Default,
}
