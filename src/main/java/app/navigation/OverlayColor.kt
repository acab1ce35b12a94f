package app.navigation

/** The bar colours while an overlay is shown over the home screen, whatever its tab. */
object OverlayColor : ColorSource
