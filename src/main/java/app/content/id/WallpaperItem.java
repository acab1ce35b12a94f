/*
 * Contract for wallpaper entries that expose their own Id and the ArtistId linked to them.
 */
package app.content.id;

public interface WallpaperItem {
    ArtistId getArtistId();

    Id getId();
}
