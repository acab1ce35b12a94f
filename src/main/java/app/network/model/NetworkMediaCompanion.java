/*
 * Exposes NetworkMedia's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkMediaCompanion {
    public final KSerializer serializer() {
        return NetworkMedia.Companion.serializer();
    }
}
