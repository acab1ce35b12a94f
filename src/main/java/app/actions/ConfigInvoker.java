package app.actions;

import app.frame.FrameDispatcher;
import app.render.Render;

import functions.Function1;
import functions.Function2;

import c8.d_2;
import c8.p_2;

import o8.q_2;

import v8.Q_2;

import xh.Unit;

/**
 * Composable-style callback that forwards its captured arguments to FrameDispatcher.Content,
 * supplying the composer and a derived flags value at call time.
 */
public final class ConfigInvoker implements Function2 {
    public final Render store;

    public final boolean enabled;

    public final Function1 callback;

    public final q_2 source;

    public final Q_2 scope;

    public final int count;

    public final boolean flagged;

    public final int mode;

    public ConfigInvoker(
            Render store,
            boolean enabled,
            Function1 callback,
            q_2 source,
            Q_2 scope,
            int count,
            boolean flagged,
            int mode) {
        this.store = store;
        this.enabled = enabled;
        this.callback = callback;
        this.source = source;
        this.scope = scope;
        this.count = count;
        this.flagged = flagged;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a p_2 composer. Any other type throws ClassCastException.
        p_2 currentComposer = (p_2) composer;
        ((Integer) changed).getClass();
        // The mode value always has its lowest bit set before d_2.X, so mode 0 is passed as 1 and
        // mode 6 as 7.
        FrameDispatcher.Content(
                store,
                enabled,
                callback,
                source,
                scope,
                count,
                flagged,
                currentComposer,
                d_2.X(mode | 1));
        return Unit.INSTANCE;
    }
}
