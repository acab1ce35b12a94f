package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the playlist model.
 */
public final class NetworkPlaylistCompanion {
    public final TypeDescriptor serializer() {
        return NetworkPlaylistSerializer.INSTANCE;
    }
}
