package app.navigation;

import Lh.k_2;

public final class FixedShapeProvider implements TransitionSpec {

    @Override
    public final k_2 enterTransition() {
        // Each transition uses its own fixed selector value; pop enter (15) and pop exit (18) do
        // not reuse the forward ones.
        return new ConfigValueReader(16);
    }

    @Override
    public final k_2 exitTransition() {
        return new ConfigValueReader(17);
    }

    @Override
    public final k_2 popEnterTransition() {
        return new ConfigValueReader(15);
    }

    @Override
    public final k_2 popExitTransition() {
        return new ConfigValueReader(18);
    }
}
