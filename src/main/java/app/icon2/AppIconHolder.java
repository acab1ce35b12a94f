/*
 * Shares one static Logger built with the name AppIconManager.
 */
package app.icon2;

import app.settings7.Logger;

public abstract class AppIconHolder {
    public static final Logger tag = new Logger(6, "AppIconManager", false);
}
