/*
 * Returns the shared StyleIdSerializer instance as the serializer for style ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class StyleIdCompanion {
    public final KSerializer serializer() {
        return StyleIdSerializer.INSTANCE;
    }
}
