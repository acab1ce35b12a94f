package action.image.bucket;

import kotlinx.serialization.KSerializer;

/**
 * Serializer accessor that returns CollectionsRequest.descriptor as the serializer.
 */
public final class ItemSerializer {
    public final KSerializer serializer() {
        return CollectionsRequest.descriptor;
    }
}
