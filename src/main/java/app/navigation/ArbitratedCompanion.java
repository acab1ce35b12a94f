/*
 * Supplies the shared PaywallArbitratedSerializer instance as a KSerializer through serializer().
 */
package app.navigation;

public final class ArbitratedCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return PaywallArbitratedSerializer.INSTANCE;
    }
}
