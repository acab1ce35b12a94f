/*
 * Singleton result for a browser error. equals tests only the type, so every Error instance equals
 * INSTANCE, and hashCode returns one fixed constant to match.
 */
package browser;

import browser.BrowserResult;

/**
 * In-app browser result: an error occurred.
 */
public final class Error extends BrowserResult {

    public static final Error INSTANCE = new Error();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -285176162;
    }

    @Override
    public final String toString() {
        return "Error";
    }

}
