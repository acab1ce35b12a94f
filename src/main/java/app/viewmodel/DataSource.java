/*
 * Source contract: observe an entry with a callback for CancellableWork, or dispatch data.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import work.CancellableWork;

public interface DataSource {
    CancellableWork observe(ImagePrefetchEntry data, Function0<Unit> scope);

    void dispatch(ImagePrefetchData data);
}
