/*
 * Paywall route, shared as PAYWALL, whose pattern holds an argument placeholder; it hands NavRoute
 * that argument name along with ScreenArgumentLambda(11) as the arguments factory.
 */
package app.navigation;

import transition.TransitionBase;

public final class PaywallRoute extends NavRoute {
    public static final PaywallRoute PAYWALL = new PaywallRoute(
            "paywall/{argument}",
            new ScreenArgumentLambda(11),
            "argument",
            null,
            false,
            120
    );

    public PaywallRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality looks only at the type, so the constant hash stays consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaywallRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1199334519;
    }

    @Override
    public String toString() {
        return "Paywall";
    }
}
