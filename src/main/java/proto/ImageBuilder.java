/*
 * Builds ImageProto messages, each builder starting from ImageProto's shared default instance.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of an [ImageProto]. */
public final class ImageBuilder extends GeneratedMessageLite.Builder<ImageProto, ImageBuilder> {
    /**
     * Package-private, so code outside this package gets builders through ImageProto's NEW_BUILDER
     * case.
     */
    ImageBuilder() {
        super(ImageProto.getDefaultInstance());
    }
}
