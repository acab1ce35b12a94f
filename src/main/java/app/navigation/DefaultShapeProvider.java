/*
 * Supplies the four navigation transitions from one TransitionSpecFunction type, passing itself
 * along with variant 0 or 1 depending on the direction.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class DefaultShapeProvider implements TransitionSpec {

    public final int cornerSizeDp;

    public DefaultShapeProvider(String str) {
        // Fixed at 300 for every instance.
        this.cornerSizeDp = 300;
    }

    @Override
    public final Function1 enterTransition() {
        return new TransitionSpecFunction(this, 0);
    }

    @Override
    public final Function1 exitTransition() {
        return new TransitionSpecFunction(this, 1);
    }

    @Override
    public final Function1 popEnterTransition() {
        // Pop-enter reuses variant 1 as exit does, and pop-exit reuses variant 0 as enter does.
        return new TransitionSpecFunction(this, 1);
    }

    @Override
    public final Function1 popExitTransition() {
        return new TransitionSpecFunction(this, 0);
    }
}
