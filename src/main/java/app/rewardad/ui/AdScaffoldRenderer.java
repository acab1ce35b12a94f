/*
 * A composable lambda that lays out the ad screen. Unless the call may be skipped, it builds a
 * modifier from the scroll connection. It wraps an AdBannerRenderer and a ProviderContentLambda,
 * each through k8.f_2.b with a fixed number, and passes both to O0_2.a together with that
 * modifier. The banner gets the render, view state, insets and scroll state. The second lambda
 * gets the bounded scroll handler, scroll delegate, config, render, params and bar flag.
 */
package app.rewardad.ui;

import Z7.O0_2;

import app.home.HomeParams;
import navbar.NavigationBarViewState;
import app.render.Render;

import c8.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o8.q_2;

import scroll.BoundedScrollHandler;
import scroll.ScrollConfig;
import scroll.ScrollConnection;
import scroll.ScrollState;

public final class AdScaffoldRenderer implements Function2 {
    public final ScrollConnection scrollConnection;
    public final Render render;
    public final NavigationBarViewState viewState;
    public final float topInset;
    public final float bottomInset;
    public final ScrollState scrollState;
    public final BoundedScrollHandler boundedScroll;
    public final ScrollState scrollDelegate;
    public final ScrollConfig scrollConfig;
    public final HomeParams params;
    public final boolean showBar;

    public AdScaffoldRenderer(ScrollConnection scrollConnection, Render render, NavigationBarViewState navigationBarViewState, float topInset, float bottomInset, ScrollState scrollState, BoundedScrollHandler boundedScrollHandler, ScrollState scrollDelegate, ScrollConfig scrollConfig, HomeParams homeParams, boolean showBar) {
        this.scrollConnection = scrollConnection;
        this.render = render;
        this.viewState = navigationBarViewState;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.scrollState = scrollState;
        this.boundedScroll = boundedScrollHandler;
        this.scrollDelegate = scrollDelegate;
        this.scrollConfig = scrollConfig;
        this.params = homeParams;
        this.showBar = showBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = ((Number) obj2).intValue();
        p_2 composer = (p_2) obj;
        // Composes unless the call may be skipped.
        if ((((changedFlags & 3) ^ 2) != 0 || !composer.x())) {
            ScrollConnection scrollConnection = this.scrollConnection;
            q_2 nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(o8.n_2.a, scrollConnection, null);
            float bottomInset = this.bottomInset;
            ScrollState scrollState = this.scrollState;
            float topInset = this.topInset;
            Render render = this.render;
            NavigationBarViewState navigationBarViewState = this.viewState;
            // bottomInset goes into AdBannerRenderer's size parameter, which that class uses to
            // build its modifier. topInset stays the inset handed to the navigation bar.
            k8.a_2 content = k8.f_2.b(267524304, new AdBannerRenderer(render, navigationBarViewState, topInset, bottomInset, scrollState), composer);
            HomeParams homeParams = this.params;
            boolean showBar = this.showBar;
            BoundedScrollHandler bounded = this.boundedScroll;
            ScrollState delegate = this.scrollDelegate;
            ScrollConfig config = this.scrollConfig;
            Render renderValue = this.render;
            // The banner is the third argument and ProviderContentLambda the tenth. The other
            // slots get null, 0 or 0L, and the last two integers are fixed constants that must
            // keep matching this argument layout.
            O0_2.a(nestedScrollModifier, null, content, null, null, 0, 0L, 0L, null, k8.f_2.b(-13284538, new ProviderContentLambda(bounded, delegate, config, renderValue, homeParams, showBar), composer), composer, 805306752, 506);
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
