/*
 * An Id whose raw value is its name, serialized by StoryIdSerializer.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(StoryIdSerializer::class)
public data class StoryId(
    val name: String,
) : Id() {
    override fun rawValue(): String = name

    public companion object
}
