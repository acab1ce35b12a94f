package app.image.loading

/**
 * What a [app.render.Render] loads images through (its `imageLoader`).
 */
interface TokenProvider

/** The loader a [app.render.Render] uses unless it is given another one. */
object DefaultTokenProvider : TokenProvider
