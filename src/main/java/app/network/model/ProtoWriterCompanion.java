package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer instance, ProtoWriter.INSTANCE.
 */
public final class ProtoWriterCompanion {
    public final TypeDescriptor serializer() {
        return ProtoWriter.INSTANCE;
    }
}
