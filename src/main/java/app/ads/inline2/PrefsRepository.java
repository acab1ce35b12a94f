/*
 * Combines several ad item factories into one, asking each in list order and returning the first
 * non-null session.
 */
package app.ads.inline2;

import ads.inline.AdDescriptor;
import java.util.List;

public final class PrefsRepository extends AdItemFactory {
    public final List sources;
    public PrefsRepository(InlineAdItemFactories adFactories) {
        // Holds the same list object as adFactories, so later changes to that list are seen here.
        this.sources = adFactories.factories;
    }
    @Override
    public AdSession createSession(AdDescriptor ad) {
        // List order sets priority; an empty list, or one where every factory gives null, yields
        // null.
        for (Object o : sources) {
            AdItemFactory source = (AdItemFactory) o;
            AdSession entrypoint = source.createSession(ad);
            if (entrypoint != null) {
                return entrypoint;
            }
        }
        return null;
    }
}
