/*
 * Returns the shared CategoryIdSerializer instance as the serializer for category ids.
 */
package app.content.id;

import kotlinx.serialization.KSerializer;

public final class CategoryIdCompanion {
    public final KSerializer serializer() {
        return CategoryIdSerializer.INSTANCE;
    }
}
