/*
 * Lazy initializer that turns an ImageSize into a coil Size with width and height as pixel
 * dimensions. ImageSize passes kind 1 from its plain constructor and kind 0 from its deserializing
 * one, and both cases build the same Size.
 */
package app.image;

import coil.size.Dimension;
import coil.size.Size;
import kotlin.jvm.functions.Function0;

public final class SizeSpecFactory implements Function0 {
    public final int kind;
    public final ImageSize size;

    public SizeSpecFactory(ImageSize size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    /**
     * Width and height are read when the lazy value is first requested, not when this factory is
     * created.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ImageSize imageSize = this.size;
                return new Size(new Dimension.Pixels(imageSize.width), new Dimension.Pixels(imageSize.height));
            }
            default: {
                ImageSize imageSize = this.size;
                return new Size(new Dimension.Pixels(imageSize.width), new Dimension.Pixels(imageSize.height));
            }
        }
    }
}
