/*
 * Returns the KSerializer read through getValue from the shared LazySerializers.lazySerializer
 * field.
 */
package app.feature.tabs;

import yj.KSerializer;

public final class LazySerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((xh.i_2) LazySerializers.lazySerializer).getValue();
    }
}
