/*
 * Keeps the artist state and display options it is given and, on each construction, builds a fixed
 * four-entry list pairing each artist's numeric media id with that artist's image address, in the
 * order the artists are declared.
 */
package app.artists;

import app.content.id.ArtistId;
import app.feature.FeatureKeys;
import app.media.MediaId;
import app.resolution.DisplayOptions;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ArtistsCatalog {
    /**
     * Typed as Object, but holds the read-only Kotlin List of Pair(MediaId, String) built in the
     * constructor, so readers must cast it.
     */
    public final Object artistList;
    public final TrackedState store;
    public final DisplayOptions repository;

    /**
     * Both collaborators are stored as passed, with no null check.
     */
    public ArtistsCatalog(TrackedState artistStore, DisplayOptions mediaRepository) {
        this.store = artistStore;
        this.repository = mediaRepository;
        Pair[] elements = {new Pair(new ArtistId("a~artistone"), "Sam Carter"), new Pair(new ArtistId("a~artisttwo"), "Jordan Blake"), new Pair(new ArtistId("a~artistthree"), "Riley Stone"), new Pair(new ArtistId("a~artistfour"), "Cobalt")};
        CollectionsKt.listOf(elements);
        // Artist images keyed by media id
        this.artistList = CollectionsKt.listOf(new Pair[]{new Pair(new MediaId(1491148717L), "https://cdn.example/static/artists/a~artistone/alias.png?w=300&h=300&expires=1731548548&s=SIGNATURE_PLACEHOLDER"), new Pair(new MediaId(1942416947L), "https://cdn.example/static/artists/a~artisttwo/alias.png?w=300&h=300&expires=1731548618&s=SIGNATURE_PLACEHOLDER"), new Pair(new MediaId(458179076L), "https://cdn.example/static/artists/a~artistthree/alias.png?w=300&h=300&expires=1731548663&s=SIGNATURE_PLACEHOLDER"), new Pair(new MediaId(2030176507L), "https://cdn.example/static/artists/a~artistfour/alias.png?w=300&h=300&expires=1731548730&s=SIGNATURE_PLACEHOLDER")});
        MapsKt.mapOf(new Pair(FeatureKeys.favoritesFolder, new Pair("Some of our favorites", "Some of our\nfavorites")));
    }
}
