package app.model;

import app.serialization.TypeDescriptor;

/**
 * Exposes the shared price type descriptor.
 */
public final class PriceSerializer {

    public final TypeDescriptor serializer() {
        return PriceSerializerHolder.INSTANCE;
    }
}
