package app.artists;

import app.content.id.ArtistId;
import app.feature.FeatureKeys;
import app.media.MediaId;
import app.resolution.DisplayOptions;

import collections.Dispatch;
import collections.ListUtils;

import core.Range;

/**
 * Fixed artist catalog: display names by artist id and image links by media id.
 */
public final class ArtistsCatalog {
    public final Object artistList;
    public final TrackedState store;
    public final DisplayOptions repository;

    public ArtistsCatalog(TrackedState artistStore, DisplayOptions mediaRepository) {
        this.store = artistStore;
        this.repository = mediaRepository;
        // Four artist ids paired with display names; the resulting list is built and discarded, so
        // only the image list below is kept.
        Range[] elements = {new Range(new ArtistId("a~artistone"), "Sam Carter"), new Range(new ArtistId("a~artisttwo"), "Jordan Blake"), new Range(new ArtistId("a~artistthree"), "Riley Stone"), new Range(new ArtistId("a~artistfour"), "Cobalt")};
        ListUtils.listOf(elements);
        // Artist images keyed by media id
        this.artistList = ListUtils.listOf(new Range[]{new Range(new MediaId(1491148717L), "https://cdn.example/static/artists/a~artistone/alias.png?w=300&h=300&expires=1731548548&s=SIGNATURE_PLACEHOLDER"), new Range(new MediaId(1942416947L), "https://cdn.example/static/artists/a~artisttwo/alias.png?w=300&h=300&expires=1731548618&s=SIGNATURE_PLACEHOLDER"), new Range(new MediaId(458179076L), "https://cdn.example/static/artists/a~artistthree/alias.png?w=300&h=300&expires=1731548663&s=SIGNATURE_PLACEHOLDER"), new Range(new MediaId(2030176507L), "https://cdn.example/static/artists/a~artistfour/alias.png?w=300&h=300&expires=1731548730&s=SIGNATURE_PLACEHOLDER")});
        // Maps the favorites folder key to a title pair whose second form carries a line break for
        // two-line layouts; the map is not stored.
        Dispatch.mapOf(new Range(FeatureKeys.favoritesFolder, new Range("Some of our favorites", "Some of our\nfavorites")));
    }
}
