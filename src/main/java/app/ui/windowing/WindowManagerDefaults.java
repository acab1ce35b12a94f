package app.ui.windowing;

import app.settings7.SettingsTag;

/**
 * Holds the settings tag the window state setters refer to.
 */
public abstract class WindowManagerDefaults {
    public static final SettingsTag DEFAULT_TAG = new SettingsTag(4, "WindowManagerDefault", true);
}
