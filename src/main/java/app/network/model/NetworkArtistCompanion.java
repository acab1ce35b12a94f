/*
 * Exposes NetworkArtist's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkArtistCompanion {
    public final KSerializer serializer() {
        return NetworkArtist.Companion.serializer();
    }
}
