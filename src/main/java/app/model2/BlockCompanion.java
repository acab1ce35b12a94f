/*
 * Companion forwarding its serializer request to Block's own companion serializer.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class BlockCompanion {
    public final KSerializer serializer() {
        return Block.Companion.serializer();
    }
}
