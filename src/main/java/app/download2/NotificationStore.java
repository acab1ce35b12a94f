package app.download2;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of notification values exposed as a flow.
 */
public interface NotificationStore {
    Flow asFlow();

    /**
     * Downloads what a media map request needs, as the set of downloads still pending: the
     * request until the store's next outcome, then none.
     */
    default Flow<java.util.Set<String>> download(Object configuration) {
        return PendingDownloadKt.pendingUntilLoaded(this, configuration);
    }
}
