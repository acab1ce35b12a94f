package app.highlights

/**
 * A highlight slot with nothing to show yet; it starts no loads and keeps light status bar icons.
 */
object PlaceholderHighlight : HighlightItem {
    override val useDarkStatusBarIcons: Boolean = false
}
