/*
 * A composable callback that renders one of three control views for the stored render, params and
 * modifier. Kind 0 calls renderControls, kind 1 calls renderControlsBar, and any other kind calls
 * renderControlsPanel. Every branch handles its arguments the same way: it checks that the second
 * argument is an Integer, sets the lowest bit of the captured flags, passes them through
 * updateChangedFlags, and returns Unit.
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

public final class AdControlsRenderer implements Function2 {
    public final int flags;
    public final int kind;
    public final Modifier modifier;
    public final HomeParams params;
    public final Render render;

    public AdControlsRenderer(Render render, HomeParams homeParams, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.render = render;
        this.params = homeParams;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: flags 4 become 5 before updateChangedFlags. Flags that are already odd
                // are unchanged by the OR.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeParams homeParams = this.params;
                Modifier modifier = this.modifier;
                ContentRenderers.renderControls(this.render, homeParams, modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeParams homeParams2 = this.params;
                Modifier modifier2 = this.modifier;
                ContentRenderers.renderControlsBar(this.render, homeParams2, modifier2, composer2, changed2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including a negative one, falls through to the panel
            // renderer.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeParams homeParams3 = this.params;
                Modifier modifier3 = this.modifier;
                ContentRenderers.renderControlsPanel(this.render, homeParams3, modifier3, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
