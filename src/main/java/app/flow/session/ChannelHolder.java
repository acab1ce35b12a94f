package app.flow.session;

import Xf.D_2;

import Yb.E_2;

import xh.Unit;

/**
 * Holds a channel used only to send Unit signals.
 */
public final class ChannelHolder {

    public final hj.i_2 channel;

    public ChannelHolder() {
        int capacity = -2 >> 0;
        // The -2 capacity argument is passed to D_2.a together with 6; the capacity local above it
        // is not used.
        channel = D_2.a(-2, 6, null);
    }

    /**
     * Sends a Unit into the channel to signal listeners.
     */
    public final void signal() {
        Unit unit = Unit.a;
        E_2.X(this.channel, unit);
    }
}
