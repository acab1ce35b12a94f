package action.system.photo;

/**
 * Holder whose only job is to hand out the serializer for system photo ids.
 */
public final class SerializerProvider {

    public final yj.a_2 serializer() {
        // The same shared instance is returned on every call.
        return SystemPhotoIdSerializer.INSTANCE;
    }
}
