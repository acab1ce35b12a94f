package app.navigation

/**
 * ColorSource for a transparent navigation bar; a null darkStatusBarIcons makes the registry pass
 * null to setVisible.
 */
data class TranslucentStatusBar(
    val darkStatusBarIcons: Boolean?
) : ColorSource
