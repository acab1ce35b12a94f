package app.navigation;

/**
 * Supplies the generated serializer for arbitrated arguments.
 */
public final class ArbitratedCompanion {

    public final yj.a_2 serializer() {
        return ArbitratedScreenArgumentSerializer.INSTANCE;
    }
}
