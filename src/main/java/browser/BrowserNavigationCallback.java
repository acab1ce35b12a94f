/*
 * Turns Custom Tabs navigation events into browser results. Event 5 publishes Shown and event 6
 * publishes Dismissed through BrowserManager.publishResult, using the owner and flow given at
 * construction. Event 1 and every other code publish nothing.
 */
package browser;

import android.os.Bundle;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BrowserNavigationCallback extends androidx.browser.customtabs.CustomTabsCallback {

    public final BrowserManager owner;

    /**
     * Flow that publishResult receives, together with owner, for each Shown or Dismissed result
     * this callback reports.
     */
    public final MutableSharedFlow events;

    public BrowserNavigationCallback(final BrowserManager owner, final MutableSharedFlow events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
        switch (navigationEvent) {
            case 1:
                BrowserManager.LOG.getClass();
                return;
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
