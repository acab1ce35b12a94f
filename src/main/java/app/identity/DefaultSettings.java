/*
 * Binds fresh default config values to the DefaultProfile type as one shared settings object.
 */
package app.identity;

import providers.DefaultProfile;
import providers.ProfileType;

// Настройки по умолчанию; DEFAULT — общий экземпляр
public final class DefaultSettings extends AppConfig {

    /**
     * Created once when the class initializes and shared by every caller of DEFAULT.
     */
    public static final DefaultSettings DEFAULT = new DefaultSettings(
        new DefaultConfigValues(),
        DefaultProfile.type
    );

    public DefaultSettings(ConfigBase config, ProfileType profile) {
        super(config, profile);
    }
}
