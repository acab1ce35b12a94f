package browser;

import android.os.Bundle;

import app.flow12.p0_2;

/**
 * Turns browser navigation events into published results for the owning manager.
 */
public final class BrowserNavigationCallback extends x7.a_2 {

    public final BrowserManager owner;

    public final p0_2 events;

    public BrowserNavigationCallback(final BrowserManager owner, final p0_2 events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
        switch (navigationEvent) {
            // Event 1 is logged only; nothing is published.
            case 1:
                BrowserManager.LOG.getClass();
                return;
            // Event 5 publishes Shown and event 6 publishes Dismissed; every other code is
            // ignored.
            case 5:
                BrowserManager.LOG.getClass();
                BrowserManager.publishResult(this.owner, this.events, Shown.INSTANCE);
                return;
            case 6:
                BrowserManager.LOG.getClass();
                BrowserManager.publishResult(this.owner, this.events, Dismissed.INSTANCE);
                return;
            default:
                return;
        }
    }

}
