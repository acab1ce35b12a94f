package browser;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * In-app browser manager: tells the listeners of the page it opened what became of it.
 */
public final class BrowserManager {

    /**
     * The in-app browser's shared logger.
     */
    public static final app.settings7.Logger LOG = BrowserLogs.LOG;

    /**
     * Hands result to the listeners collecting events. A result that the flow cannot take at
     * once (no buffer room) is logged as dropped rather than blocking the browser callback.
     */
    public static void publishResult(BrowserManager owner, MutableSharedFlow events, BrowserResult result) {
        if (!events.tryEmit(result)) {
            LOG.log(5, "Dropped " + result + " for " + owner);
        }
    }
}
