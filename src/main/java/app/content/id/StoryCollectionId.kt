package app.content.id

import kotlinx.serialization.Serializable

@Serializable
public data class StoryCollectionId(override val name: String) : Id() {
    /**
     * Empty companion, so extensions can be declared on StoryCollectionId itself.
     */
    public companion object
}
