/*
 * Stores the arguments of one Clock2.renderInterstitial call so Compose can rerun it: invoke takes
 * a Composer and an Integer and forwards every captured value in constructor order, except that
 * the Composer and a recomputed changed mask are appended at the end.
 */
package app.compose;

import composables.Clock2;

import app.render.Render;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import source.SessionConfig;

import kotlin.Unit;

/** Holder for a Compose lambda that renders the interstitial composable. */
public final class InterstitialComposeLambda implements Function2 {

    public final Function2 content;
    public final Render render;
    public final SessionConfig config;
    public final Modifier modifier;
    public final int changed;
    public final Function2 overlay;
    public final Function3 slot;
    public final long seed;
    public final boolean flag1;
    public final boolean flag2;

    public InterstitialComposeLambda(Render render, boolean flag1, boolean flag2, long seed, SessionConfig config, Modifier modifier, Function2 content, Function2 overlay, Function3 slot, int changed) {
        this.render = render;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.seed = seed;
        this.config = config;
        this.modifier = modifier;
        this.content = content;
        this.overlay = overlay;
        this.slot = slot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer writer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the captured mask is set and the result passed through
        // updateChangedFlags, so each rerun derives the same mask from the same stored value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SessionConfig sessionConfig = config;
        Function2 overlayComposable = overlay;
        Function3 adSlot = slot;

        Clock2.renderInterstitial(render, flag1, flag2, seed, sessionConfig, modifier, content, overlayComposable, adSlot, writer, changedFlags);

        return Unit.INSTANCE;
    }
}
