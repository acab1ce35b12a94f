package app.rewardad.ui;

import app.home.HomeParams;
import app.render.Render;

import c8.d_2;
import c8.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o8.q_2;

import renderers.ContentRenderers;

public final class AdContentRenderer implements Function2 {
    public final int flags;
    public final int kind;
    public final HomeParams params;
    public final Render render;
    public final boolean visible;
    public final q_2 modifier;

    public AdContentRenderer(Render render, HomeParams homeParams, boolean visible, q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.render = render;
        this.params = homeParams;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Kind 0 draws the content, any other kind the overlay; both redraw with the same captured
     * arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 forces the nested call to recompose, never skip.
                int changed = d_2.X(this.flags | 1);
                boolean visible = this.visible;
                q_2 modifier = this.modifier;
                ContentRenderers.renderContent(this.render, this.params, visible, modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = d_2.X(this.flags | 1);
                boolean visible2 = this.visible;
                q_2 modifier2 = this.modifier;
                ContentRenderers.renderContentOverlay(this.render, this.params, visible2, modifier2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
