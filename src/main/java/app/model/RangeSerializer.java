/*
 * Returns the kotlinx serializer that Range's companion provides.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class RangeSerializer {

    public final KSerializer serializer() {
        return Range.Companion.serializer();
    }
}
