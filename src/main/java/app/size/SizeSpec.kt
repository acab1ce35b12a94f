package app.size

/** How wide a text element of a button or column is laid out: a fixed width, or as wide as its content. */
interface SizeSpec
