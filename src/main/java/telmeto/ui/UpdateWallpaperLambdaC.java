/*
 * Holds the arguments of one drawImageWithBorder call and repeats it when invoked with a Composer
 * and a boxed int. Unlike the other two wrappers it keeps no default mask. The constructor
 * parameters content and current land in $modifierScale and $borderWidthPx, in the order the draw
 * call takes them.
 */
package telmeto.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callback.Callback;

import app.menu.ui.ViewContent;

import app.render.Render;

import app.ui.Modifier;

import app.ui.compose.ImageSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateWallpaperLambdaC implements Function2 {
    public final Render $modifier;
    public final ImageSource $uiState;
    public final Modifier $modifierScale;
    public final Callback $callback;
    public final long $modifierAnimating;
    public final float $borderWidthPx;
    public final int $$changed;

    public UpdateWallpaperLambdaC(Render modifier, ImageSource uiState, Modifier content, Callback callback, long modifierAnimating, float current, int changed) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$modifierScale = content;
        this.$callback = callback;
        this.$modifierAnimating = modifierAnimating;
        this.$borderWidthPx = current;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        Integer boxed = (Integer) $changed;
        // The boxed int is checked for null only, via getClass; its value plays no part.
        boxed.getClass();
        // The lowest bit of the stored flags is set before updateChangedFlags, so stored 0 becomes
        // 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long $modifierAnimating = this.$modifierAnimating;
        float $borderWidthPx2 = this.$borderWidthPx;
        ViewContent.drawImageWithBorder(this.$modifier, this.$uiState, this.$modifierScale, this.$callback, $modifierAnimating, $borderWidthPx2, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
