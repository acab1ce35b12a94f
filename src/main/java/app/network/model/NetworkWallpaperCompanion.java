package app.network.model;

import serialization.TypeDescriptor;

/**
 * Gives the serializer for the wallpaper model.
 */
public final class NetworkWallpaperCompanion {
    public final TypeDescriptor serializer() {
        return NetworkWallpaperSerializer.INSTANCE;
    }
}
