/*
 * Base type that builds an ad session from an ad descriptor; PrefsRepository treats a null result
 * as not handled.
 */
package app.ads.inline2;

import ads.inline.AdDescriptor;

public abstract class AdItemFactory {
    public abstract AdSession createSession(AdDescriptor ad);
}
