/*
 * Exposes NetworkFolder's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkFolderCompanion {
    public final KSerializer serializer() {
        return NetworkFolder.Companion.serializer();
    }
}
