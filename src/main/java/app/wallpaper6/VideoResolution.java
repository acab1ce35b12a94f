package app.wallpaper6;

import app.image3.ProviderFactory;
import app.render4.LazyFactory;
import common.ushort.LazyMode;

import serialization.Serializable;

/**
 * 视频分辨率
 *
 */
@Serializable
public abstract class VideoResolution {

    public static final Companion Companion = new Companion();

    /**
     * The serializer is created lazily, on first use, not when the class loads.
     */
    public static final Object $cachedSerializer$delegate = LazyFactory.createLazy(LazyMode.PUBLICATION, new ProviderFactory(17));

    /**
     * Key string passed in by each subclass, such as "resSD".
     */
    public final String value;

    public VideoResolution(String str) {
        this.value = str;
    }
}
