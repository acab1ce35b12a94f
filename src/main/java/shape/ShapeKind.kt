package shape

/** The outline of a shape; the one kind the tree names. */
enum class ShapeKind {
    Circle,
}
