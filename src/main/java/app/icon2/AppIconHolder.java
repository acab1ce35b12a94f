package app.icon2;

import app.settings7.LogTag;

public abstract class AppIconHolder {
    /**
     * Log tag shared by the icon code under the name "AppIconManager".
     */
    public static final LogTag tag = new LogTag(6, "AppIconManager", false);
}
