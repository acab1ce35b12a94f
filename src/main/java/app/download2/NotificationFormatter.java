/*
 * Immutable holder for the ContentRepository passed to its constructor.
 */
package app.download2;

import app.remote.session.ContentRepository;

public final class NotificationFormatter {
    public final ContentRepository store;

    public NotificationFormatter(ContentRepository store) {
        this.store = store;
    }
}
