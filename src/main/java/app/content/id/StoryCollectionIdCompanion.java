/*
 * Returns the shared StoryCollectionIdSerializer instance as the serializer for story collection
 * ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class StoryCollectionIdCompanion {
    public final KSerializer serializer() {
        return StoryCollectionIdSerializer.INSTANCE;
    }
}
