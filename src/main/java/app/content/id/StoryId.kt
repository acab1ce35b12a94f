package app.content.id

import kotlinx.serialization.Serializable

@Serializable
public data class StoryId(
    override val name: String,
) : Id() {
    /**
     * Empty companion, so extensions can be declared on StoryId itself.
     */
    public companion object
}
