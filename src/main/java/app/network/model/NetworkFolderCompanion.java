package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the folder model.
 */
public final class NetworkFolderCompanion {
    public final TypeDescriptor serializer() {
        return NetworkFolderSerializer.INSTANCE;
    }
}
