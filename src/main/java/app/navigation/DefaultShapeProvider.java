package app.navigation;

import Lh.k_2;

public final class DefaultShapeProvider implements TransitionSpec {

    public final int cornerSizeDp;

    public DefaultShapeProvider(String str) {
        // The String parameter is ignored; the size is always 300.
        this.cornerSizeDp = 300;
    }

    @Override
    public final k_2 enterTransition() {
        return new TransitionFunction(this, 0);
    }

    @Override
    public final k_2 exitTransition() {
        return new TransitionFunction(this, 1);
    }

    @Override
    public final k_2 popEnterTransition() {
        // Pop enter reuses the exit variant (1), and pop exit below reuses enter (0), mirroring
        // the forward animations.
        return new TransitionFunction(this, 1);
    }

    @Override
    public final k_2 popExitTransition() {
        return new TransitionFunction(this, 0);
    }
}
