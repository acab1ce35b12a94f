/*
 * Exposes NetworkWallpaper's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkWallpaperCompanion {
    public final KSerializer serializer() {
        return NetworkWallpaper.Companion.serializer();
    }
}
