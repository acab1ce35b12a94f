/*
 * Store implementation that only keeps a StateFlows reference in a final field.
 */
package mediaimage;

import action.image.bucket.StateFlows;

public final class StoreWrapper implements Store {
    public final StateFlows store;

    public StoreWrapper(StateFlows stateFlows) {
        this.store = stateFlows;
    }
}
