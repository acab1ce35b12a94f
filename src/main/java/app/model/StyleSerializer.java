/*
 * Delivers the kotlinx serializer from the Style companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class StyleSerializer {

    public final KSerializer serializer() {
        return Style.Companion.serializer();
    }
}
