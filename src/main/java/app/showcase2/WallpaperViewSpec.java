package app.showcase2;

import image.ImageViewSpec;
import kotlin.Lazy;
import app.render4.LazyFactory;
import providers.ComposeDefaultProvider;
import render.ViewSpec;
import shape.SingleShape;
import sizing.SizedImage;

/**
 * Base for wallpaper tile specs. Subclasses expose their image spec, shape and sized image.
 */
public abstract class WallpaperViewSpec implements ViewSpec {
    /**
     * Lazily built shared provider of size 10; it is created on first access and shared by all
     * subclasses.
     */
    public static final Lazy sharedCache = LazyFactory.lazyOf(new ComposeDefaultProvider(10));

    abstract public ImageViewSpec getIs();

    abstract public SingleShape getSs();

    abstract public SizedImage getSizedImage();
}
