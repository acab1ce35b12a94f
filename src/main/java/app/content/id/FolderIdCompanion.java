/*
 * Returns the shared FolderIdSerializer instance as the serializer for folder ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class FolderIdCompanion {
    public final KSerializer serializer() {
        return FolderIdSerializer.INSTANCE;
    }
}
