/*
 * Forwards a callback value into a producer's channel as one of three event types chosen by mode:
 * 0 for scroll-state events, 1 for collapsing-toolbar events, and any other value for pager
 * events. invoke casts the argument, pushes it with the channel's non-suspending offer and returns
 * Unit, so plain callbacks outside a coroutine can call it.
 */
package action.search.loader;

import app.feed.UpdateLastScrollStateEvent;
import app.collapsingtoolbar.UpdateLastCollapsingToolbarStateEvent;
import pager.UpdateLastPagerStateEvent;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import java.util.Objects;
import kotlin.Unit;

public final class EmitAdapter implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final ProducerScope collector;

    public EmitAdapter(ProducerScope collector, int mode) {
        this.mode = mode;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object it) {
        // mode selects which event type is forwarded to the channel
        switch (mode) {
            case 0: {
                // A value of the wrong type for the configured mode throws ClassCastException
                // before anything reaches the channel.
                UpdateLastScrollStateEvent event = (UpdateLastScrollStateEvent) it;
                Objects.toString(event);
                ((SendChannel) this.collector).offer(event);
                return Unit.INSTANCE;
            }
            case 1: {
                UpdateLastCollapsingToolbarStateEvent event = (UpdateLastCollapsingToolbarStateEvent) it;
                Objects.toString(event);
                ((SendChannel) this.collector).offer(event);
                return Unit.INSTANCE;
            }
            default: {
                UpdateLastPagerStateEvent event = (UpdateLastPagerStateEvent) it;
                Objects.toString(event);
                ((SendChannel) this.collector).offer(event);
                return Unit.INSTANCE;
            }
        }
    }
}
