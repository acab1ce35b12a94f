/*
 * A singleton route whose path "error/download-failed/{id}" has one braced placeholder; the
 * argument name "id" matches it, and ScreenArgumentLambda(4) is the factory.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorDownloadFailed extends NavRoute {

    public static final ErrorDownloadFailed route;

    static {
        // Built in the static initializer, so it exists once the class loads; each id-carrying
        // route gets its own lambda index.
        route = new ErrorDownloadFailed("error/download-failed/{id}", new ScreenArgumentLambda(4), "id", null, false, 120);
    }

    public ErrorDownloadFailed(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorDownloadFailed)) return false;
        // Equality checks only the type, which keeps the constant hash below consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -750188142;
    }

    @Override
    public final String toString() {
        return "ErrorDownloadFailed";
    }
}
