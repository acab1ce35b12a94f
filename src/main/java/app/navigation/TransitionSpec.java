package app.navigation;

/**
 * Animation factories for the four navigation directions.
 */
public interface TransitionSpec {

    Lh.k_2 enterTransition();

    Lh.k_2 exitTransition();

    Lh.k_2 popEnterTransition();

    Lh.k_2 popExitTransition();
}
