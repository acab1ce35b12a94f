/*
 * Returns the serializer cached in the Lazy ConnectionType.descriptor, initializing it on the
 * first call.
 */
package widget.connections;

import app.content.connections.ConnectionType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class StateSerializer {
    public final KSerializer serializer() {
        Lazy cachedSerializerLazy = (Lazy) ConnectionType.descriptor;
        return (KSerializer) cachedSerializerLazy.getValue();
    }
}
