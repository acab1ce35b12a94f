/*
 * Builder for ProtoMessage that sets its text or image field. Each setter calls copyOnWrite before
 * changing anything, so the builder's instance is detached from any message already built.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setText(String str) {
        copyOnWrite();
        ProtoMessage.setTextField((ProtoMessage) this.instance, str);
    }

    public final void setImage(ImageBuilder imageBuilder) {
        copyOnWrite();
        // The image builder is built at this call, and the resulting ImageProto is what gets
        // stored.
        ProtoMessage.setImageField((ProtoMessage) this.instance, (ImageProto) imageBuilder.build());
    }

    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
