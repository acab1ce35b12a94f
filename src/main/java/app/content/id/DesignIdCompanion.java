/*
 * Returns the shared DesignIdSerializer instance as the serializer for design ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class DesignIdCompanion {
    public final KSerializer serializer() {
        return DesignIdSerializer.INSTANCE;
    }
}
