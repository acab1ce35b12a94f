/*
 * Declares four functions supplying the transitions for entering, exiting, and the matching
 * pop-enter and pop-exit cases.
 */
package app.navigation;

public interface TransitionSpec {

    kotlin.jvm.functions.Function1 enterTransition();

    kotlin.jvm.functions.Function1 exitTransition();

    kotlin.jvm.functions.Function1 popEnterTransition();

    kotlin.jvm.functions.Function1 popExitTransition();
}
