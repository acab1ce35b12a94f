/*
 * Resolves an entry into collections in four ways, one of which also takes a scope.
 */
package sourcing;

import java.util.Collection;

import zi.f_2;

public interface EntryResolver {
    Collection resolvePrimary(bi.e_2 entry);

    Collection resolveWith(f_2 scope, bi.e_2 entry);

    Collection resolveDetail(bi.e_2 entry);

    Collection resolveExtended(bi.e_2 entry);
}
