/*
 * Contract shared by content sources, each returning loaded content as a Flow.
 */
package network;

import kotlinx.coroutines.flow.Flow;

public interface DatabaseHelper {
    Flow load(boolean forceRefresh, boolean defaultConfig);
}
