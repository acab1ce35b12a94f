/*
 * Supplies the kotlinx serializer for ImageSize through the static ImageSize.Companion, returning
 * the shared ImageSizeSerializer instance each time.
 */
package app.image;

import kotlinx.serialization.KSerializer;

public final class ImageSizeCompanion {
    public final KSerializer serializer() {
        return ImageSizeSerializer.INSTANCE;
    }
}
