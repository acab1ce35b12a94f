package shape

/** The shape an image of a tab or item is clipped to; no caller reads a member of it. */
class ShapeSpec
