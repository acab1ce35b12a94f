/*
 * Captures every argument of one drawProfileWithBadge call so the call can be made again later
 * through a two-argument function. When invoked with a Composer and a boxed int, it reuses the
 * captured values and recomputes the changed flags from the stored ones. It forwards the stored
 * default mask untouched. The Composer passed in, not a stored one, is used for the call.
 */
package telmeto.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callback.Callback;

import app.feed.render.TextStyle;

import app.menu.ui.ViewContent;

import app.profile.ProfileImageViewState;

import app.render.Render;

import app.ui.Modifier;

import app.units.MarqueeSpacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateWallpaperLambdaA implements Function2 {
    public final Render $modifier;
    public final ProfileImageViewState $uiState;
    public final TextStyle $shadow;
    public final Modifier $shape;
    public final MarqueeSpacing $colors;
    public final Callback $onClick;
    public final long $modifierAnimating;
    public final int $$changed;
    public final int $$default;

    public UpdateWallpaperLambdaA(Render modifier, ProfileImageViewState uiState, TextStyle shadow, Modifier shape, MarqueeSpacing colors, Callback onClick, long modifierAnimating, int changed, int current) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$shadow = shadow;
        this.$shape = shape;
        this.$colors = colors;
        this.$onClick = onClick;
        this.$modifierAnimating = modifierAnimating;
        this.$$changed = changed;
        this.$$default = current;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, for example stored
        // 4 becomes 5, whatever the caller passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long $modifierAnimating = this.$modifierAnimating;
        int $$default = this.$$default;
        ViewContent.drawProfileWithBadge(this.$modifier, this.$uiState, this.$shadow, this.$shape, this.$colors, this.$onClick, $modifierAnimating, $composer, changedFlags, $$default);
        return Unit.INSTANCE;
    }
}
