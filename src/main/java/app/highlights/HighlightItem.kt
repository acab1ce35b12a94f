package app.highlights

/**
 * One entry of the highlights carousel (artist, folder, wallpaper or Panels+ upsell); each says
 * whether the status bar icons drawn over it should be dark.
 */
interface HighlightItem {
    val useDarkStatusBarIcons: Boolean
}
