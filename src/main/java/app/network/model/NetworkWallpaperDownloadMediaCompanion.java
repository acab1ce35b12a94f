package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for NetworkWallpaperDownloadMedia.
 */
public final class NetworkWallpaperDownloadMediaCompanion {

    public final TypeDescriptor serializer() {
        return NetworkWallpaperDownloadMediaSerializer.INSTANCE;
    }
}
