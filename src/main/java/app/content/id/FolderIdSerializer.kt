/*
 * Binds NameIdSerializer to FolderId, so a FolderId is written and read back as one required name
 * string through FolderId.name.
 */
package app.content.id

object FolderIdSerializer : NameIdSerializer<FolderId>("telmeto.content.model.Id.FolderId", ::FolderId, FolderId::name)
