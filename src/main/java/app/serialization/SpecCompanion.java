package app.serialization;

import serialization.TypeDescriptor;

public final class SpecCompanion {
    public final TypeDescriptor serializer() {
        // Every call hands back the same shared SpecSerializer instance, so no serializer state is
        // kept per companion.
        return SpecSerializer.INSTANCE;
    }
}
