/*
 * Hands out SpecItem's KSerializer by delegating to its companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SpecItemCompanion {
    public final KSerializer serializer() {
        return SpecItem.Companion.serializer();
    }
}
