package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the media model.
 */
public final class NetworkMediaCompanion {
    public final TypeDescriptor serializer() {
        return NetworkMediaSerializer.INSTANCE;
    }
}
