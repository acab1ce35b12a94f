package app.feed.render

/**
 * How an image is scaled into its bounds (fit, crop, fill...); the renderer maps each kind to
 * Compose's own ContentScale.
 */
interface ContentScale
