/*
 * Returns the shared ArtistIdSerializer instance as the serializer for artist ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class ArtistIdCompanion {
    public final KSerializer serializer() {
        return ArtistIdSerializer.INSTANCE;
    }
}
