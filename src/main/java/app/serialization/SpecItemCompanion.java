package app.serialization;

import serialization.TypeDescriptor;

public final class SpecItemCompanion {
    public final TypeDescriptor serializer() {
        // Every call hands back the shared SpecItemSerializer instance, never a fresh one.
        return SpecItemSerializer.INSTANCE;
    }
}
