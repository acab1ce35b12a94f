/*
 * A singleton route for "error/sign-in/{id}" whose "id" argument comes from
 * ScreenArgumentLambda(8).
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorSignIn extends NavRoute {

    /**
     * Created once at class load; the placeholder "{id}" lines up with the argName "id".
     */
    public static final ErrorSignIn route = new ErrorSignIn("error/sign-in/{id}", new ScreenArgumentLambda(8), "id", null, false, 120);

    public ErrorSignIn(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorSignIn)) return false;
        // Only the type is checked, so any two instances are equal and hash alike.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1878872209;
    }

    @Override
    public final String toString() {
        return "ErrorSignIn";
    }
}
