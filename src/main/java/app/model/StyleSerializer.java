package app.model;

import app.serialization.TypeDescriptor;

/**
 * Exposes the shared style type descriptor.
 */
public final class StyleSerializer {

    public final TypeDescriptor serializer() {
        return StyleSerializerHolder.INSTANCE;
    }
}
