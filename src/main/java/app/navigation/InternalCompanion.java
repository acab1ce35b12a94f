/*
 * Returns the shared InternalScreenArgumentSerializer instance as a KSerializer through
 * serializer().
 */
package app.navigation;

public final class InternalCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return InternalScreenArgumentSerializer.INSTANCE;
    }
}
