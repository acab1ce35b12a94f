package shape

/** The size step of a shape; the one step the tree names. */
enum class SizeKind {
    Small,
}
