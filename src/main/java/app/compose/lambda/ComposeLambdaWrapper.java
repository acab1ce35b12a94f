/*
 * Restart lambda for two RenderHelpers text renderers that share the same render, style and
 * modifier. Kind 0 reruns renderTextActionState and any other kind reruns renderTextStyledState.
 * Both branches set the force bit on the stored change mask before the call, then return Unit.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.render3.RenderHelpers;
import app.render.Render;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Render clock;
    public final RenderStyle viewState;
    public final Modifier controller;
    public final int view;

    /**
     * changed is stored in view, and kind picks the renderer.
     */
    public ComposeLambdaWrapper(Render clock, RenderStyle renderStyle, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.clock = clock;
        this.viewState = renderStyle;
        this.controller = modifier;
        this.view = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int updatedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 makes the rerun recompose even when the arguments compare equal.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                RenderHelpers.renderTextActionState(this.clock, this.viewState, this.controller, composer, updatedFlags);
                break;
            // Any kind but 0 reaches the styled renderer.
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                RenderHelpers.renderTextStyledState(this.clock, this.viewState, this.controller, composer2, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
