package app.rewardad.state;

import app.flow12.j0_2;

/**
 * Exposes the current and the initial ad state flows.
 */
public interface AdStateSource {
    j0_2 getCurrentState();

    j0_2 getInitialState();
}
