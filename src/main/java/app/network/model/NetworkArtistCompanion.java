package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the artist model.
 */
public final class NetworkArtistCompanion {
    public final TypeDescriptor serializer() {
        return NetworkArtistSerializer.INSTANCE;
    }
}
