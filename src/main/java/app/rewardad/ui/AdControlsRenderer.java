package app.rewardad.ui;

import app.home.HomeParams;
import app.render.Render;

import c8.d_2;
import c8.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o8.q_2;

import renderers.ContentRenderers;

public final class AdControlsRenderer implements Function2 {
    public final int flags;
    public final int kind;
    public final q_2 modifier;
    public final HomeParams params;
    public final Render render;

    public AdControlsRenderer(Render render, HomeParams homeParams, q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.render = render;
        this.params = homeParams;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Kind 0 draws controls, kind 1 the bar, any other kind the panel.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 forces the nested call to recompose, never skip.
                int changed = d_2.X(this.flags | 1);
                HomeParams homeParams = this.params;
                q_2 modifier = this.modifier;
                ContentRenderers.renderControls(this.render, homeParams, modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = d_2.X(this.flags | 1);
                HomeParams homeParams2 = this.params;
                q_2 modifier2 = this.modifier;
                ContentRenderers.renderControlsBar(this.render, homeParams2, modifier2, composer2, changed2);
                return Unit.INSTANCE;
            default:
                p_2 composer3 = (p_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = d_2.X(this.flags | 1);
                HomeParams homeParams3 = this.params;
                q_2 modifier3 = this.modifier;
                ContentRenderers.renderControlsPanel(this.render, homeParams3, modifier3, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
