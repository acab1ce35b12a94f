/*
 * Returns the static ModelSerializer.INSTANCE as the serializer on every call.
 */
package app.paging.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
