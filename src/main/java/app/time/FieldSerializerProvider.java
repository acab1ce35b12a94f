/*
 * Hands out the single FieldSerializer instance as a TypeDescriptor.
 */
package app.time;

import serialization.TypeDescriptor;
import serializers.FieldSerializer;

public final class FieldSerializerProvider {
    public final TypeDescriptor serializer() {
        return FieldSerializer.INSTANCE;
    }
}
