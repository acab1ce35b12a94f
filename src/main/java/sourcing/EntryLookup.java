/*
 * Lookup of entries: every entry for a source, one by key, or a match test.
 */
package sourcing;

import java.util.Collection;

import zi.f_2;

public interface EntryLookup {
    Collection lookupAll(zi.c_2 source);

    bi.e_2 lookupOne(zi.b_2 key);

    boolean matches(zi.c_2 source, f_2 scope);
}
