/*
 * An argument-free singleton route for the fixed path "error/template", with no argument factory,
 * name or type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorTemplate extends NavRoute {

    /**
     * The path has no placeholder, so factory and argName are null, and the last value is 126.
     */
    public static final ErrorTemplate route = new ErrorTemplate("error/template", null, null, null, false, 126);

    public ErrorTemplate(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorTemplate)) return false;
        // Equality is by type alone, consistent with the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 952490215;
    }

    @Override
    public final String toString() {
        return "ErrorTemplate";
    }
}
