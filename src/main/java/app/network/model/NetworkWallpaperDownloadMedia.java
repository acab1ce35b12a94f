/*
 * Immutable, serializable record of a wallpaper's HD dimensions and its HD and SD media ids. The
 * deserializer passes a bitmask of the fields it read, and construction fails unless all four are
 * set. equals, hashCode and toString each cover the same four fields.
 */
package app.network.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import app.fontsize.TextHelpers;

import hashing.HashCombiner;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkWallpaperDownloadMedia {
    public static final NetworkWallpaperDownloadMediaCompanion Companion = new NetworkWallpaperDownloadMediaCompanion();
    public final int hdWidth;
    public final int hdHeight;
    public final long hdMediaId;
    public final long sdMediaId;

    /**
     * The first argument is a seen-fields mask with one bit per property; 15 is binary 1111. For
     * example, i = 7 leaves the sdMediaId bit clear, so 7 & 15 = 7 and the missing-field exception
     * is thrown.
     */
    public NetworkWallpaperDownloadMedia(int i, int hdWidth, int hdHeight, long hdMediaId, long sdMediaId) {
        // All four fields are required
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, NetworkWallpaperDownloadMediaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hdWidth = hdWidth;
        this.hdHeight = hdHeight;
        this.hdMediaId = hdMediaId;
        this.sdMediaId = sdMediaId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkWallpaperDownloadMedia)) {
            return false;
        }
        NetworkWallpaperDownloadMedia networkWallpaperDownloadMedia = (NetworkWallpaperDownloadMedia) obj;
        // Compares all four fields with ==. Because the class is final, no subclass can break
        // symmetry.
        return this.hdWidth == networkWallpaperDownloadMedia.hdWidth && this.hdHeight == networkWallpaperDownloadMedia.hdHeight && this.hdMediaId == networkWallpaperDownloadMedia.hdMediaId && this.sdMediaId == networkWallpaperDownloadMedia.sdMediaId;
    }

    @Override
    public final int hashCode() {
        // Starts from hdWidth times 31, folds in hdHeight and hdMediaId through the helpers, then
        // adds the sdMediaId hash. Every field that equals compares feeds the result.
        int width = Integer.hashCode(this.hdWidth) * 31;
        return Long.hashCode(this.sdMediaId) + TextHelpers.hashLong(HashCombiner.combine(this.hdHeight, width, 31), this.hdMediaId, 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, NetworkWallpaperDownloadMedia(hdWidth=1080, hdHeight=1920,
        // hdMediaId=5, sdMediaId=6).
        StringBuilder builder = new StringBuilder("NetworkWallpaperDownloadMedia(hdWidth=").append(this.hdWidth)
                .append(", hdHeight=").append(this.hdHeight).append(", hdMediaId=").append(this.hdMediaId).append(", sdMediaId=");
        return builder.append(this.sdMediaId).append(")").toString();
    }
}
