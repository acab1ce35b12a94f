/*
 * Returns the shared ErrorPurchaseSerializerImpl instance instead of building a new one.
 */
package app.navigation;

import yj.a_2;

public final class ErrorPurchaseSerializer {
    public final a_2 serializer() {
        return ErrorPurchaseSerializerImpl.INSTANCE;
    }
}
