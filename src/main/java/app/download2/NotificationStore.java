package app.download2;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of notification values exposed as a flow.
 */
public interface NotificationStore {
    Flow asFlow();

    /**
     * Downloads what the media configuration needs, as the set of downloads still pending (empty
     * once none is). A store that downloads nothing for it has none pending.
     */
    default Flow<java.util.Set<String>> download(Object configuration) {
        return kotlinx.coroutines.flow.FlowKt.flowOf(java.util.Collections.emptySet());
    }
}
