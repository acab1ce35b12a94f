/*
 * Single-method predicate that decides whether two Tag values match each other.
 */
package runtime;

import types.Tag;

public interface PairMatcher {
    boolean matches(Tag tag, Tag tag2);
}
