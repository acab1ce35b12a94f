package routes

import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.FolderId
import app.content.id.Id
import app.content.id.RemixId
import app.navigation.ArtistIdScreenArgument
import app.navigation.CollectionIdScreenArgument
import app.navigation.ConfigUpdate
import app.navigation.FolderScreenArgument
import app.navigation.WallpaperShowcaseScreenArgument

/**
 * The screen argument that opens the content [id] names (a shortcut's "id~..." deep link, a link's
 * slug): an artist, a collection (from its first wallpaper), a folder or a wallpaper's showcase; other
 * ids open no screen of their own.
 */
fun collectionArgumentOf(id: Id): ConfigUpdate = when (id) {
    is ArtistId -> ArtistIdScreenArgument(id)
    is CollectionId -> CollectionIdScreenArgument(id, null)
    is FolderId -> FolderScreenArgument(id)
    is RemixId -> WallpaperShowcaseScreenArgument(id)
    else -> throw IllegalArgumentException("No screen for id $id")
}
