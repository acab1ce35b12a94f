/*
 * An Id whose raw value is its name, serialized by StoryCollectionIdSerializer.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(StoryCollectionIdSerializer::class)
public data class StoryCollectionId(val name: String) : Id() {
    override fun rawValue(): String = name

    public companion object
}
