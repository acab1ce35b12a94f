/*
 * Restart lambda for SystemBarsKt.wrapSystemBars. It holds the colors, visibility flag, child
 * content and flags of the original call, and replays that call when Compose recomposes the scope.
 */
package composeui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.windowing.SystemBarColors;

import kotlin.Unit;

public final class ToggleContentLambda implements Function2 {

    public final SystemBarColors source;

    public final boolean visible;

    public final ComposableLambda onChange;

    public final int duration;

    public ToggleContentLambda(final SystemBarColors source, final boolean visible, final ComposableLambda onChange, final int duration) {
        this.source = source;
        this.visible = visible;
        this.onChange = onChange;
        this.duration = duration;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        final int i = (Integer) p2;
        // duration is used as the changed flags. Its lowest bit is set before updateChangedFlags,
        // for example 2 becomes 3, so the replay does not skip.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.duration | 1);
        final ComposableLambda content = this.onChange;
        SystemBarsKt.wrapSystemBars(this.source, this.visible, content, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
