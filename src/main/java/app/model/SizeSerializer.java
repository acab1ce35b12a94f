/*
 * Returns the kotlinx serializer held by Size's companion.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SizeSerializer {

    public final KSerializer serializer() {
        return Size.Companion.serializer();
    }
}
