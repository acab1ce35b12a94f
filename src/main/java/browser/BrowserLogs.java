package browser;

/**
 * Shared logger for the in-app browser.
 */
public abstract class BrowserLogs {
    /**
     * Logger shared by all in-app browser classes.
     */
    public static final vh.c_2 LOG;

    static {
        int i = 5 << 6;
        LOG = new vh.c_2(6, "[InAppBrowserManager]", false);
    }
}
