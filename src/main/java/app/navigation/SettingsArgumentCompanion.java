/*
 * Returns the shared SettingsArgumentSerializer instance from serializer().
 */
package app.navigation;

public final class SettingsArgumentCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return SettingsArgumentSerializer.INSTANCE;
    }
}
