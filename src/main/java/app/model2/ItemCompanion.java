/*
 * Companion forwarding its serializer request to Item's own companion serializer.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer serializer() {
        return Item.Companion.serializer();
    }
}
