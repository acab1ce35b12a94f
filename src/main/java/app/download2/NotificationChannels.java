/*
 * NotificationStore whose flow comes from a ContentCollector bound to this object and wrapped in a
 * FlowAdapter; each asFlow call creates a new collector and adapter.
 */
package app.download2;

import app.adapt.FlowAdapter;

import kotlinx.coroutines.flow.Flow;

import app.remotecontent.RemoteContent;

import app.settings7.Logger;

import mediaimage.MediaMapLogging;

public final class NotificationChannels implements NotificationStore {
    /**
     * Shared logger taken from MediaMapLogging.
     */
    public static final Logger DEFAULT_CONTEXT = MediaMapLogging.logger;

    public final NotificationStore store;
    public RemoteContent cache;

    public NotificationChannels(NotificationStore store) {
        this.store = store;
    }

    @Override
    public final Flow asFlow() {
        ContentCollector collector = new ContentCollector(this, null);
        return new FlowAdapter(collector);
    }
}
