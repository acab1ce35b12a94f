package app.flow.session;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.channels.ChannelsKt;

import kotlin.Unit;

/**
 * Holds a channel used only to send Unit signals.
 */
public final class ChannelHolder {

    public final Channel channel;

    public ChannelHolder() {
        int capacity = -2 >> 0;
        // The -2 capacity argument is passed to D_2.a together with 6; the capacity local above it
        // is not used.
        channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    }

    /**
     * Sends a Unit into the channel to signal listeners.
     */
    public final void signal() {
        Unit unit = Unit.INSTANCE;
        ChannelsKt.trySendBlocking(this.channel, unit);
    }

    /**
     * The sizing data held for the media source sourceId: the holder carries signals only, so it
     * holds none for any source.
     */
    public final Object getSizingData(String sourceId) {
        return null;
    }
}
