/*
 * A singleton route for "error/reward-ad/{id}" that carries one "id" argument built by
 * ScreenArgumentLambda(7).
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorRewardAd extends NavRoute {

    /**
     * The braced placeholder in the path and the argName are both "id", and the last value is 120
     * as in the other id routes.
     */
    public static final ErrorRewardAd route = new ErrorRewardAd("error/reward-ad/{id}", new ScreenArgumentLambda(7), "id", null, false, 120);

    public ErrorRewardAd(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorRewardAd)) return false;
        // Equality by type only keeps the constant hash consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 2034455583;
    }

    @Override
    public final String toString() {
        return "ErrorRewardAd";
    }
}
