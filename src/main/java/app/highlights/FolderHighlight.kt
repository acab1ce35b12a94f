/*
 * A highlight entry that shows a folder under a label, with dark status-bar icons by default.
 */
package app.highlights

import app.feature.Folder

data class FolderHighlight(
    val folder: Folder,
    val label: String,
    override val useDarkStatusBarIcons: Boolean = true,
) : HighlightItem
