package sizing

/**
 * Sizes images for the window they are shown in (the DI hands a `SearchRepository` in this slot of
 * `mediaimage.MediaImageRepository`): [specs] tells how each image role is laid out, [sizingContext]
 * the window it is measured against.
 */
class SizeResolver(val specs: ViewSpecs, val sizingContext: SizingContext)
