/*
 * Returns NetworkWallpaperDownloadMediaSerializer.INSTANCE directly instead of delegating through
 * another companion.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkWallpaperDownloadMediaCompanion {

    public final KSerializer serializer() {
        return NetworkWallpaperDownloadMediaSerializer.INSTANCE;
    }
}
