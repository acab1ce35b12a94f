/*
 * Captures every argument of FrameDispatcher.Content except the Composer, so that the call can be
 * replayed later as a two-argument function taking a Composer and an Integer. Each invoke repeats
 * Content with the same stored values and returns Unit. The fields are final, so every replay sees
 * the values given to the constructor.
 */
package app.actions;

import app.frame.FrameDispatcher;
import app.render.Render;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

public final class ConfigInvoker implements Function2 {
    public final Render store;

    public final boolean enabled;

    public final Function1 callback;

    public final Modifier source;

    public final Shape scope;

    public final int count;

    public final boolean flagged;

    public final int mode;

    public ConfigInvoker(
            Render store,
            boolean enabled,
            Function1 callback,
            Modifier source,
            Shape scope,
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

    /**
     * The second argument is only checked: it must be a non-null Integer, or the cast or getClass
     * throws. Its value is ignored, and the flags come from mode instead.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer. Any other type throws ClassCastException.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The mode value always has its lowest bit set before updateChangedFlags, so mode 0 is passed as 1 and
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
                RecomposeScopeImplKt.updateChangedFlags(mode | 1));
        return Unit.INSTANCE;
    }
}
