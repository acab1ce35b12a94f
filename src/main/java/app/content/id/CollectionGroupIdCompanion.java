/*
 * Returns the shared CollectionGroupIdSerializer instance as the serializer for collection group
 * ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class CollectionGroupIdCompanion {
    public final KSerializer serializer() {
        return CollectionGroupIdSerializer.INSTANCE;
    }
}
