/*
 * Hands out the single OffsetSerializer instance as a TypeDescriptor.
 */
package app.time;

import serialization.TypeDescriptor;
import serializers.OffsetSerializer;

public final class OffsetSerializerProvider {
    public final TypeDescriptor serializer() {
        return OffsetSerializer.INSTANCE;
    }
}
