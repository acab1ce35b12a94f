/*
 * Returns the shared ErrorNetworkSerializerImpl instance instead of building a new one.
 */
package app.navigation;

import yj.a_2;

public final class ErrorNetworkSerializer {
    public final a_2 serializer() {
        return ErrorNetworkSerializerImpl.INSTANCE;
    }
}
