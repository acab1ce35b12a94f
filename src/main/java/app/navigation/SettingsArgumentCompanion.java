package app.navigation;

/**
 * Supplies the generated settings argument serializer.
 */
public final class SettingsArgumentCompanion {

    public final yj.a_2 serializer() {
        return SettingsArgumentSerializer.INSTANCE;
    }
}
