/*
 * Exposes NetworkCategory's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkCategoryCompanion {
    public final KSerializer serializer() {
        return NetworkCategory.Companion.serializer();
    }
}
