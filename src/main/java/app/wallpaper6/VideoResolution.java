/*
 * Serializable base for the four singleton video resolutions. Each subtype stores a tag string in
 * value. The shared serializer is a SealedClassSerializer, created on first request and then
 * reused. Each subtype is written through an ObjectSerializer bound to its INSTANCE, so
 * deserializing yields that singleton rather than a new object. Adding a subtype means adding it
 * to both arrays below.
 */
package app.wallpaper6;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.Serializable;

/**
 * 视频分辨率
 *
 */
@Serializable
public abstract class VideoResolution {

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION lets concurrent first callers each build a serializer, but all of them get back
     * the first one published. The subclass and serializer arrays are paired by index, and their
     * lengths must match.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer(
            "app.wallpaper6.VideoResolution", Reflection.getOrCreateKotlinClass(VideoResolution.class),
            new KClass[]{ Reflection.getOrCreateKotlinClass(FullResolution.class), Reflection.getOrCreateKotlinClass(MatchScreenSize.class),
                    Reflection.getOrCreateKotlinClass(MatchScreenSizeWithPadding.class), Reflection.getOrCreateKotlinClass(StandardResolution.class) },
            new KSerializer[]{ new ObjectSerializer("app.wallpaper6.FullResolution", FullResolution.INSTANCE),
                    new ObjectSerializer("app.wallpaper6.MatchScreenSize", MatchScreenSize.INSTANCE),
                    new ObjectSerializer("app.wallpaper6.MatchScreenSizeWithPadding", MatchScreenSizeWithPadding.INSTANCE),
                    new ObjectSerializer("app.wallpaper6.StandardResolution", StandardResolution.INSTANCE) }));

    /**
     * The tag given by each singleton, such as "resSD". The subclasses' equals and hashCode ignore
     * it.
     */
    public final String value;

    public VideoResolution(String str) {
        this.value = str;
    }

    /** The compiled form of the `@Serializable` class's companion: hands out its serializer. */
    public static final class Companion {
        public final KSerializer<VideoResolution> serializer() {
            return (KSerializer<VideoResolution>) ((Lazy) $cachedSerializer$delegate).getValue();
        }
    }
}
