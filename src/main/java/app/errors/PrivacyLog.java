/*
 * Holds one Logger tagged [PrivacyMessaging], which PrivacyMessagingSetup.LOG also points to.
 */
package app.errors;

import app.settings7.Logger;

public abstract class PrivacyLog {
    public static final Logger logger = new Logger(6, "[PrivacyMessaging]", false);
}
