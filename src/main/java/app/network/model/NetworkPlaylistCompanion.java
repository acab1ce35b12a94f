/*
 * Exposes NetworkPlaylist's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPlaylistCompanion {
    public final KSerializer serializer() {
        return NetworkPlaylist.Companion.serializer();
    }
}
