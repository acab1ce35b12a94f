/*
 * Returns the kotlinx serializer held by the Owner companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class OwnerSerializer {

    public final KSerializer serializer() {
        return Owner.Companion.serializer();
    }
}
