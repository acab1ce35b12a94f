/*
 * Exposes NetworkTag's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkTagCompanion {
    public final KSerializer serializer() {
        return NetworkTag.Companion.serializer();
    }
}
