/*
 * Predicate deciding whether an entry is accepted under a given filter.
 */
package sourcing;

import Oi.u_2;

public interface EntryFilter {
    boolean accepts(bi.e_2 entry, u_2 filter);
}
