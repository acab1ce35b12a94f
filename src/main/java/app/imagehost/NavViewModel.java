package app.imagehost;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

/**
 * The image-host platform, a serializable enum: its serializer is the lazy that kind 20 of
 * providers.ComposeDefaultProvider (out) builds, under that kind's serial name, and ImageHostSerializers
 * is its companion. No line names its constants, so none are written.
 */
public enum NavViewModel {
   ;

   public static final ImageHostSerializers Companion = new ImageHostSerializers();
   public static final Object SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("action.image.host.ImageHostPlatform", values()));
}
