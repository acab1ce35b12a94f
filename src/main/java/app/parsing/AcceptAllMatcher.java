/*
 * Matcher that accepts every input, including null, and is shared through INSTANCE.
 */
package app.parsing;

public final class AcceptAllMatcher implements Matcher {
    public static final AcceptAllMatcher INSTANCE = new AcceptAllMatcher();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
