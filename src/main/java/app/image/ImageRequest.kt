package app.image

/** The image model's name in `ImageFactory`/`ImageResource`/`ImageStates`: the built [IconRes]. */
typealias ImageRequest = IconRes
