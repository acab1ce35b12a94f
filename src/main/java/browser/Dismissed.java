/*
 * Singleton result for a dismissed browser. equals tests only the type, so any Dismissed equals
 * INSTANCE, and hashCode returns one fixed constant to stay consistent with that.
 */
package browser;

import browser.BrowserResult;

/**
 * In-app browser result: the browser was dismissed.
 */
public final class Dismissed extends BrowserResult {

    public static final Dismissed INSTANCE = new Dismissed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dismissed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1052821055;
    }

    @Override
    public final String toString() {
        return "Dismissed";
    }

}
