/*
 * Supplies each of the four navigation transitions as a new ScreenArgumentLambda on every call,
 * each with its own index: 16 for enter, 17 for exit, 15 for pop-enter and 18 for pop-exit.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class FixedShapeProvider implements TransitionSpec {

    @Override
    public final Function1 enterTransition() {
        return new ScreenArgumentLambda(16);
    }

    @Override
    public final Function1 exitTransition() {
        return new ScreenArgumentLambda(17);
    }

    @Override
    public final Function1 popEnterTransition() {
        return new ScreenArgumentLambda(15);
    }

    @Override
    public final Function1 popExitTransition() {
        return new ScreenArgumentLambda(18);
    }
}
