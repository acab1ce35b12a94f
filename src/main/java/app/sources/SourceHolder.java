/*
 * Keeps a single EventBus reference, set once by the constructor.
 */
package app.sources;

import events.EventBus;

public final class SourceHolder {
    public final EventBus source;

    public SourceHolder(EventBus eventBus) {
        this.source = eventBus;
    }
}
