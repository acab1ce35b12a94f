/*
 * Singleton result for a page opened in the system browser. equals tests only the type, so any
 * OpenedToSystemBrowser equals INSTANCE. hashCode is a fixed constant consistent with that
 * equality.
 */
package browser;

import browser.BrowserResult;

/**
 * In-app browser result: the page was opened in the system browser.
 */
public final class OpenedToSystemBrowser extends BrowserResult {

    public static final OpenedToSystemBrowser INSTANCE = new OpenedToSystemBrowser();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenedToSystemBrowser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1970679765;
    }

    @Override
    public final String toString() {
        return "OpenedToSystemBrowser";
    }

}
