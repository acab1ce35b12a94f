package browser;

/**
 * Shared logger for the in-app browser.
 */
public abstract class BrowserLogs {
    /**
     * Logger shared by all in-app browser classes.
     */
    public static final app.settings7.Logger LOG;

    static {
        int i = 5 << 6;
        LOG = new app.settings7.Logger(6, "[InAppBrowserManager]", false);
    }
}
