/*
 * Wraps a folder name as an Id whose raw value is that name.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(FolderIdSerializer::class)
data class FolderId(@JvmField val name: String) : Id() {
    override fun rawValue(): String = name
}
