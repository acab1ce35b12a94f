/*
 * A composable callback that renders home content with the stored render, params, visibility and
 * modifier. Kind 0 calls renderContent and any other kind calls renderContentOverlay. Each call
 * reuses the flags captured at creation, with the lowest bit set before they go through
 * updateChangedFlags.
 */
package app.rewardad.ui;

import app.home.HomeParams;
import app.render.Render;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.content.ContentRenderers;

public final class AdContentRenderer implements Function2 {
    public final int flags;
    public final int kind;
    public final HomeParams params;
    public final Render render;
    public final boolean visible;
    public final Modifier modifier;

    public AdContentRenderer(Render render, HomeParams homeParams, boolean visible, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.render = render;
        this.params = homeParams;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: with stored flags 6 the value passed in is 7. With 7 it stays 7,
                // because the bit is already set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean visible = this.visible;
                Modifier modifier = this.modifier;
                ContentRenderers.renderContent(this.render, this.params, visible, modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean visible2 = this.visible;
                Modifier modifier2 = this.modifier;
                ContentRenderers.renderContentOverlay(this.render, this.params, visible2, modifier2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
