/*
 * Hands NameIdSerializer WallpaperId's serial name, constructor and name getter.
 */
package app.content.id

object WallpaperIdSerializer : NameIdSerializer<WallpaperId>("telmeto.content.model.Id.WallpaperId", ::WallpaperId, WallpaperId::name)
