package app.navigation;

/**
 * Reads the lazily built polymorphic serializer of ScreenArgument.
 */
public final class ScreenArgumentCompanion {

    public ScreenArgumentCompanion() {
    }

    public final yj.a_2 serializer() {
        return (yj.a_2) ((xh.i_2) ScreenArgument.lazySerializer).getValue();
    }
}
