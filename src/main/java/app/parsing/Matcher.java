/*
 * Single-method predicate over any object, combined by AllMatcher and AcceptAllMatcher.
 */
package app.parsing;

public interface Matcher {
    boolean test(Object obj);
}
