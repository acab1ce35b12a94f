package app.download2;

import app.flow12.Flow;

/**
 * Source of notification values exposed as a flow.
 */
public interface NotificationStore {
    Flow asFlow();
}
