/*
 * Hands back the kotlinx serializer from Price's companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class PriceSerializer {

    public final KSerializer serializer() {
        return Price.Companion.serializer();
    }
}
