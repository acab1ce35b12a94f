/*
 * Singleton result for a shown browser. Equality depends only on the type, so every Shown instance
 * equals INSTANCE, and hashCode returns one fixed constant to match.
 */
package browser;

import browser.BrowserResult;

/**
 * In-app browser result: the browser was shown.
 */
public final class Shown extends BrowserResult {

    public static final Shown INSTANCE = new Shown();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Shown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -272547417;
    }

    @Override
    public final String toString() {
        return "Shown";
    }

}
