/*
 * Abstract view spec whose three getters expose an image spec, a shape and an image role;
 * WithFooterViewSpec implements it.
 */
package app.showcase2;

import image.ImageViewSpec;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.feed.render.ViewSpec;
import palette.Palette;
import shape.SingleShape;
import app.imagerole.ImageRole;
import style.Style;
import ui.UiConfig;

public abstract class WallpaperViewSpec implements ViewSpec {
    /**
     * A Kotlin lazy in its default synchronized mode builds this UiConfig once, on first access,
     * and then returns that same instance to every caller.
     */
    public static final Lazy sharedCache = LazyKt.lazy(() -> {
        // Kind 10 of the R8-merged providers.ComposeDefaultProvider, written in place.
        Style style = Style.DEFAULT;
        return new UiConfig(style, Palette.INSTANCE, style.getShape());
    });

    abstract public ImageViewSpec getIs();

    abstract public SingleShape getSs();

    abstract public ImageRole getSizedImage();
}
