/*
 * Immutable pairing of an ArtistId with the list of names found for it, used as a search value
 * with structural equality. equals compares the whole ArtistId and then the lists element by
 * element in order.
 */
package app.model;

import app.content.id.ArtistId;

import java.util.ArrayList;

public final class SearchArtistMetadata {
    public final ArtistId artistId;
    public final ArrayList artistNames;

    public SearchArtistMetadata(ArtistId artistId, ArrayList artistNames) {
        super();
        this.artistId = artistId;
        this.artistNames = artistNames;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchArtistMetadata)) {
            return false;
        }
        SearchArtistMetadata metadata = (SearchArtistMetadata)other;
        // Neither field is null-checked, so a null artistId or a null list makes equals and
        // hashCode throw NullPointerException.
        if (!this.artistId.equals(metadata.artistId)) {
            return false;
        }
        if (!this.artistNames.equals(metadata.artistNames)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int idHash = this.artistId.name.hashCode();
        // The hash is 31 times the hash of artistId.name plus the list hash. For example, with a
        // name hash of 2 and an empty list (hash 1), the result is 63.
        return this.artistNames.hashCode() + idHash * 31;
    }

    public String toString() {
        return "SearchArtistMetadata(artistId=" + this.artistId + ", artistNames=" + this.artistNames + ")";
    }
}
