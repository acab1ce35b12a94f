package app.model;

import app.serialization.TypeDescriptor;

/**
 * Exposes the shared owner type descriptor.
 */
public final class OwnerSerializer {

    public final TypeDescriptor serializer() {
        return OwnerSerializerHolder.INSTANCE;
    }
}
