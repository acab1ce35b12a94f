/*
 * Companion returning the shared DescriptorSerializer instance, the same serializer Descriptor
 * declares.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    public final KSerializer serializer() {
        return DescriptorSerializer.INSTANCE;
    }
}
