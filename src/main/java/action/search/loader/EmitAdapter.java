package action.search.loader;

import app.feed.UpdateLastScrollStateEvent;
import app.collapsingtoolbar.UpdateLastCollapsingToolbarStateEvent;
import pager.UpdateLastPagerStateEvent;
import purchase.w_2;
import purchase.x_2;
import java.util.Objects;
import xh.B_2;

/**
 * Forwards one kind of state event to the collector, selected by mode.
 */
public final class EmitAdapter implements Lh.k_2 {
    public final int mode;
    public final x_2 collector;

    public EmitAdapter(x_2 collector, int mode) {
        this.mode = mode;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object it) {
        // mode selects which event type is forwarded to the channel
        switch (mode) {
            // Mode 0 expects scroll-state events; any other type makes the cast throw
            // ClassCastException.
            case 0: {
                UpdateLastScrollStateEvent event = (UpdateLastScrollStateEvent) it;
                Objects.toString(event);
                ((w_2) this.collector).k(event);
                return B_2.a;
            }
            case 1: {
                UpdateLastCollapsingToolbarStateEvent event = (UpdateLastCollapsingToolbarStateEvent) it;
                Objects.toString(event);
                ((w_2) this.collector).k(event);
                return B_2.a;
            }
            // Any mode other than 0 or 1 is treated as pager-state events.
            default: {
                // The cast must match the mode chosen at construction, or this throws.
                UpdateLastPagerStateEvent event = (UpdateLastPagerStateEvent) it;
                Objects.toString(event);
                ((w_2) this.collector).k(event);
                return B_2.a;
            }
        }
    }
}
