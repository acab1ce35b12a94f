/*
 * Returns the shared CollectionIdSerializer instance as the serializer for collection ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class CollectionIdCompanion {
    public final KSerializer serializer() {
        return CollectionIdSerializer.INSTANCE;
    }
}
