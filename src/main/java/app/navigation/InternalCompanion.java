package app.navigation;

/**
 * Supplies the generated serializer for internal arguments.
 */
public final class InternalCompanion {

    public final yj.a_2 serializer() {
        return InternalScreenArgumentSerializer.INSTANCE;
    }
}
