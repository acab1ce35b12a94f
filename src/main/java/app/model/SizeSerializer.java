package app.model;

import app.serialization.TypeDescriptor;

/**
 * Exposes the shared size type descriptor.
 */
public final class SizeSerializer {

    public final TypeDescriptor serializer() {
        return SizeSerializerHolder.INSTANCE;
    }
}
