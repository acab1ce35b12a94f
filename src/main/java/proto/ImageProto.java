package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The image of a [ProtoMessage], a lite message built by [ImageBuilder]; nothing sets or reads a field, so it has none. */
public final class ImageProto extends GeneratedMessageLite<ImageProto, ImageBuilder> implements MessageLiteOrBuilder {
    private static final ImageProto DEFAULT_INSTANCE = new ImageProto();

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageProto.class, DEFAULT_INSTANCE);
    }

    public static ImageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageProto();
            case NEW_BUILDER:
                return new ImageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
