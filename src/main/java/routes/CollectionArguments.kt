package routes

import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.FolderId
import app.content.id.Id
import app.navigation.ArtistIdScreenArgument
import app.navigation.CollectionIdScreenArgument
import app.navigation.ConfigUpdate
import app.navigation.FolderScreenArgument

/**
 * The screen argument that opens the content [id] names (a shortcut's "id~..." deep link): an
 * artist, a collection (from its first wallpaper) or a folder; other ids open no screen of their own.
 */
fun collectionArgumentOf(id: Id): ConfigUpdate = when (id) {
    is ArtistId -> ArtistIdScreenArgument(id)
    is CollectionId -> CollectionIdScreenArgument(id, null)
    is FolderId -> FolderScreenArgument(id)
    else -> throw IllegalArgumentException("No screen for id $id")
}
