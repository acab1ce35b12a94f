/*
 * Concrete configuration that pairs a new DefaultRetryPolicy with fixed values: active, not
 * paused, not frozen, an empty tag, and a start time taken from Clock2 when the instance is built.
 */
package app.identity;

import app.ui.helpers.Clock2;

/** Набор значений по умолчанию. */
public final class DefaultConfigValues extends ConfigBase {

    public DefaultConfigValues() {
        super(new DefaultRetryPolicy());
    }

    @Override public final boolean isActive() { return this.active; }
    @Override public final long getStartTime() { return this.startTime; }
    @Override public final boolean isFrozen() { return this.flagged; }
    @Override public final boolean isPaused() { return this.paused; }
    @Override public final String getTag() { return this.tag; }

    /**
     * Evaluated once for each instance, so every object keeps its own creation timestamp.
     */
    public final long startTime = Clock2.currentTimestamp();
    public final String tag = "";
    public final boolean paused = false;
    public final boolean active = true;
    public final boolean flagged = false;
}
