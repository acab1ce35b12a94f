package app.viewmodel;

import functions.Producer;
import work.CancellableWork;

/**
 * Source that the state holder observes and dispatches data to.
 */
public interface DataSource {
    /**
     * The returned work can be cancelled to stop observing.
     */
    CancellableWork observe(ImagePrefetchEntry data, Producer scope);

    void dispatch(ImagePrefetchData data);
}
