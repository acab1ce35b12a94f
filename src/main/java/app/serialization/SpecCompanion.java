/*
 * Hands out Spec's KSerializer by delegating to its companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SpecCompanion {
    public final KSerializer serializer() {
        return Spec.Companion.serializer();
    }
}
