/*
 * Hands out the single GroupSerializer instance as a TypeDescriptor.
 */
package app.time;

import serialization.TypeDescriptor;
import serializers.GroupSerializer;

public final class GroupSerializerProvider {
    public final TypeDescriptor serializer() {
        return GroupSerializer.INSTANCE;
    }
}
