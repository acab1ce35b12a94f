package app.download2;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of notification values exposed as a flow.
 */
public interface NotificationStore {
    Flow asFlow();
}
