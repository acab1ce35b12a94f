/*
 * Holds the shared Logger that MutableWindowState fetches after it publishes a change.
 */
package app.ui.windowing;

import app.settings7.Logger;

public abstract class WindowManagerDefaults {
    public static final Logger DEFAULT_TAG = new Logger(4, "WindowManagerDefault", true);
}
