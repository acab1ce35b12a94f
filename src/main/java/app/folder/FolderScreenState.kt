package app.folder

import theme.ThemeScheme

/**
 * The folder screen's state once the folder's content is received: the [folder]'s content, the
 * message bar's [message] (null while there is none), the fade colour, the feed's [selection]
 * (its scroll state paired with the screen's held state) and the [theme] shown.
 */
data class FolderScreenState(
    val folder: Any,
    val message: Any?,
    val fadeColor: Any?,
    val selection: Any?,
    val theme: ThemeScheme,
)
