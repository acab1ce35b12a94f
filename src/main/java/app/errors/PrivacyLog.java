package app.errors;

import app.settings7.ConfigValueReader;

public abstract class PrivacyLog {
    /**
     * One logger is shared by every class that reads it, so its tag appears on all their entries.
     */
    public static final ConfigValueReader logger = new ConfigValueReader(6, "[PrivacyMessaging]", false);
}
