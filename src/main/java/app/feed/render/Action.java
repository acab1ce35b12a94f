/*
 * A callback with no arguments and no result, run through invoke.
 */
package app.feed.render;

public interface Action {
     void invoke();
}
