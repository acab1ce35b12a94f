/*
 * Returns the shared RemixIdSerializer instance as the serializer for remix ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class RemixIdCompanion {
    public final KSerializer serializer() {
        return RemixIdSerializer.INSTANCE;
    }
}
