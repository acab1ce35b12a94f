package app.model;

import app.serialization.TypeDescriptor;

/**
 * Exposes the shared range type descriptor.
 */
public final class RangeSerializer {

    public final TypeDescriptor serializer() {
        return RangeSerializerHolder.INSTANCE;
    }
}
