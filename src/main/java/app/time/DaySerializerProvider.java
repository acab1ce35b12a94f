/*
 * Hands out the single DaySerializer instance as a TypeDescriptor.
 */
package app.time;

import serialization.TypeDescriptor;
import serializers.DaySerializer;

public final class DaySerializerProvider {
    public final TypeDescriptor serializer() {
        return DaySerializer.INSTANCE;
    }
}
