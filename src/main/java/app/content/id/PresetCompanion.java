/*
 * Returns the shared PresetSerializer instance as the serializer for presets.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class PresetCompanion {
    public final KSerializer serializer() {
        return PresetSerializer.INSTANCE;
    }
}
