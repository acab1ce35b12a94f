/*
 * Hands out the single ModeSerializer instance as a TypeDescriptor.
 */
package app.time;

import serialization.TypeDescriptor;
import serializers.ModeSerializer;

public final class ModeSerializerProvider {
    public final TypeDescriptor serializer() {
        return ModeSerializer.INSTANCE;
    }
}
