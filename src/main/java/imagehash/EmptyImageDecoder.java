/*
 * An ImageDecoder that ignores its source and size and always returns EmptyDecodeResult.INSTANCE;
 * EMPTY is a shared instance.
 */
package imagehash;

import action.resource.ImageHash;

public final class EmptyImageDecoder implements ImageDecoder {
    public static final EmptyImageDecoder EMPTY = new EmptyImageDecoder();

    @Override // imagehash.ImageDecoder
    public final Object decode(ImageHash imageHashSource, int i, int i2) {
        return EmptyDecodeResult.INSTANCE;
    }
}
