/*
 * Companion whose serializer call returns the shared RemotePaywallEventSerializer instance.
 */
package app.flags;

import kotlinx.serialization.KSerializer;

public final class FlagCompanion {
    public final KSerializer serializer() {
        return RemotePaywallEventSerializer.INSTANCE;
    }
}
