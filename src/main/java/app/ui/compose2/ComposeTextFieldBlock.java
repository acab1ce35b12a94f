/*
 * Restart block that calls RenderComposables.TextField again with twelve values captured at
 * construction, among them the text, style objects, enabled flag, shape, content padding, max
 * width and single-line flag. It draws into the Composer given as the first argument. The second
 * argument must be a non-null Integer and is otherwise unused.
 */
package app.ui.compose2;

import androidx.compose.ui.text.TextStyle;

import app.fontsize.TextDescriber;
import app.render.Render;
import app.search.SearchEventHandler;
import app.ui.compose.MenuItem;
import app.ui.compose.MenuShape;
import app.ui.render.RenderComposables;
import kotlin.Unit;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeTextFieldBlock implements kotlin.jvm.functions.Function2 {
    public final Render painter;
    public final String text;
    public final TextDescriber state;
    public final TextStyle keyboard;
    public final SearchEventHandler colors;
    public final Modifier modifier;
    public final MenuItem textStyle;
    public final boolean enabled;
    public final MenuShape shape;
    public final CornerBasedShape contentPadding;
    public final long maxWidth;
    public final boolean singleLine;
    public final int changedA;
    public final int changedB;

    public ComposeTextFieldBlock(
        Render painter,
        String text,
        TextDescriber state,
        TextStyle keyboard,
        SearchEventHandler colors,
        Modifier modifier,
        MenuItem textStyle,
        boolean enabled,
        MenuShape shape,
        CornerBasedShape contentPadding,
        long maxWidth,
        boolean singleLine,
        int changedA,
        int changedB
    ) {
        this.painter = painter;
        this.text = text;
        this.state = state;
        this.keyboard = keyboard;
        this.colors = colors;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.maxWidth = maxWidth;
        this.singleLine = singleLine;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer p = (Composer) composer;
        ((Integer) changed).getClass();
        // Unlike the other blocks here, both masks pass through updateChangedFlags. Only the first
        // also gets bit 0 set, so 2 becomes 3 there while changedB is adjusted as stored.
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 0x1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedB);
        // The arguments go in the same order the constructor took them, followed by the Composer
        // and the two adjusted masks.
        RenderComposables.TextField(
            this.painter,
            this.text,
            this.state,
            this.keyboard,
            this.colors,
            this.modifier,
            this.textStyle,
            this.enabled,
            this.shape,
            this.contentPadding,
            this.maxWidth,
            this.singleLine,
            p,
            changed0,
            changed1
        );
        return Unit.INSTANCE;
    }
}
