package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the tag model.
 */
public final class NetworkTagCompanion {
    public final TypeDescriptor serializer() {
        return NetworkTagSerializer.INSTANCE;
    }
}
