/*
 * Matcher that combines a list of Matchers with logical AND.
 */
package app.parsing;

import java.util.ArrayList;
import java.util.Iterator;

public final class AllMatcher implements Matcher {
    public final ArrayList matchers;

    public AllMatcher(ArrayList arrayList) {
        this.matchers = arrayList;
    }

    /**
     * An empty list accepts everything. Otherwise matchers run in list order and the loop stops at
     * the first false, so later matchers never see that input. Every element has to be a Matcher,
     * or the cast throws.
     */
    @Override
    public final boolean test(Object obj) {
        ArrayList arrayList = this.matchers;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (!((Matcher) it.next()).test(obj)) {
                    return false;
                }
            }
        }
        return true;
    }
}
