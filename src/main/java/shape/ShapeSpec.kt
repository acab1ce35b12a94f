package shape

/**
 * The shape an image of a tab or item is clipped to: [SingleShape] (a style and a size) under the
 * name its Kotlin callers give it. The first commit's ComposeDefaultProvider kind 18 builds
 * `ShapeSpec(ShapeType.Rectangle, null)` as the lazy default SingleShape holds.
 */
typealias ShapeSpec = SingleShape
