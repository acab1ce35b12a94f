/*
 * Holds the arguments of one drawProfileImage call, including the alpha, callback, text style and
 * scale modifier, so the same call can be repeated when invoked with a Composer and a boxed int.
 * The captured values go to the draw call in constructor order. Only the changed flags are
 * recomputed; the default mask passes through as stored.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateWallpaperLambdaB implements Function2 {
    public final Render $modifier;
    public final ProfileImageViewState $uiState;
    public final float $alphaContent;
    public final Callback $callback;
    public final TextStyle $textStyle;
    public final long $modifierAnimating;
    public final Modifier $modifierScale;
    public final int $$changed;
    public final int $$default;

    public UpdateWallpaperLambdaB(Render modifier, ProfileImageViewState uiState, float alphaContent, Callback callback, TextStyle textStyle, long modifierAnimating, Modifier modifierScale, int changed, int defaults) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$alphaContent = alphaContent;
        this.$callback = callback;
        this.$textStyle = textStyle;
        this.$modifierAnimating = modifierAnimating;
        this.$modifierScale = modifierScale;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        Integer boxed = (Integer) $changed;
        // Only a null check: getClass throws if the boxed int is null, and its value is otherwise
        // ignored.
        boxed.getClass();
        // The lowest bit is set on the stored flags before updateChangedFlags, so stored 6 becomes
        // 7 first.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier $modifierScale = this.$modifierScale;
        int $$default = this.$$default;
        ViewContent.drawProfileImage(this.$modifier, this.$uiState, this.$alphaContent, this.$callback, this.$textStyle, this.$modifierAnimating, $modifierScale, $composer, changedFlags, $$default);
        return Unit.INSTANCE;
    }
}
