/*
 * Serializable screen argument carrying a FolderId, identified by its fixed serial name when
 * encoded as a ConfigUpdate.
 */
package app.navigation

import app.content.id.FolderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("telmeto.screen.ScreenArgument.FolderScreenArgument")
data class FolderScreenArgument(val folderId: FolderId) : ConfigUpdate() {
    companion object
}
