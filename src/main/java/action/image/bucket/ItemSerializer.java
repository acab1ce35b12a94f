package action.image.bucket;

import kotlinx.serialization.KSerializer;

/**
 * Serializer accessor that returns ImageBucketSpec's generated serializer.
 */
public final class ItemSerializer {
    public final KSerializer serializer() {
        return ImageBucketSpec.Companion.serializer();
    }
}
