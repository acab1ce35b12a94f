/*
 * Returns ScreenArgument's lazily built serializer, creating it on the first call and reusing it
 * afterwards.
 */
package app.navigation;

public final class ScreenArgumentCompanion {

    public ScreenArgumentCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ScreenArgument.lazySerializer).getValue();
    }
}
