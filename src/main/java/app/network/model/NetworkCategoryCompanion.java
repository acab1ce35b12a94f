package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the category model.
 */
public final class NetworkCategoryCompanion {
    public final TypeDescriptor serializer() {
        return NetworkCategorySerializer.INSTANCE;
    }
}
