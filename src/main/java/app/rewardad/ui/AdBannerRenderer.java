/*
 * A composable lambda that draws a navigation bar through ComposeHelpers.renderNavigationBar. It
 * passes the stored render, view state and top inset to that call. The modifier handed over is
 * built from the stored size and a SwitchFunction over the scroll state, and the SwitchFunction is
 * kept between calls.
 */
package app.rewardad.ui;

import app.fontsize.SwitchFunction;
import navbar.NavigationBarViewState;
import app.render.Render;
import app.ui.common.ComposeHelpers;

import c8.l_2;
import c8.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o8.q_2;

import scroll.ScrollState;

public final class AdBannerRenderer implements Function2 {
    public final Render render;
    public final NavigationBarViewState viewState;
    public final float topInset;
    public final float size;
    public final ScrollState scroll;

    public AdBannerRenderer(Render render, NavigationBarViewState navigationBarViewState, float topInset, float size, ScrollState scrollState) {
        this.render = render;
        this.viewState = navigationBarViewState;
        this.topInset = topInset;
        this.size = size;
        this.scroll = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = ((Number) obj2).intValue();
        p_2 composer = (p_2) obj;
        // Composes unless the call may be skipped.
        if ((((changedFlags & 3) ^ 2) != 0 || !composer.x())) {
            float size = this.size;
            q_2 sizedModifier = androidx.compose.foundation.layout.c_2.c(o8.n_2.a, size);
            ScrollState scrollState = this.scroll;
            composer.P(-98202636);
            boolean changed = composer.h(scrollState);
            Object remembered = composer.G();
            // A new SwitchFunction is made and passed to composer.Z only when
            // composer.h(scrollState) returns true or composer.G() returns l_2.a. Otherwise the
            // object from G is reused, so later calls keep the same instance.
            if (changed || remembered == l_2.a) {
                remembered = new SwitchFunction(scrollState, 6);
                composer.Z(remembered);
            }
            Function1 transform = (Function1) remembered;
            // Called with false after the remembered value is settled. It pairs with the
            // composer.P call above, so both must stay together.
            composer.p(false);
            ComposeHelpers.renderNavigationBar(this.render, this.viewState, this.topInset, androidx.compose.foundation.layout.b_2.f(sizedModifier, transform), composer, 0);
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
