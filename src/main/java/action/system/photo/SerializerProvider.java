/*
 * Returns the SystemPhotoId serializer by asking that class's companion object.
 */
package action.system.photo;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {

    public final KSerializer<SystemPhotoId> serializer() {
        return SystemPhotoId.Companion.serializer();
    }
}
