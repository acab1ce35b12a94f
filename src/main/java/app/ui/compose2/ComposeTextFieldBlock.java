package app.ui.compose2;

import W8.I_2;

import app.fontsize.TextDescriber;
import app.render.Render;
import app.search.SearchEventHandler;
import app.ui.compose.MenuItem;
import app.ui.compose.MenuShape;
import app.ui.render.RenderComposables;
import xh.B_2;

/**
 * Compose restart lambda for TextField; it stores two changed masks because the parameter count
 * needs more than one mask.
 */
public final class ComposeTextFieldBlock implements Lh.n_2 {
    public final Render painter;
    public final String text;
    public final TextDescriber state;
    public final I_2 keyboard;
    public final SearchEventHandler colors;
    public final o8.q_2 modifier;
    public final MenuItem textStyle;
    public final boolean enabled;
    public final MenuShape shape;
    public final P7.a_2 contentPadding;
    public final long maxWidth;
    public final boolean singleLine;
    public final int changedA;
    public final int changedB;

    public ComposeTextFieldBlock(
        Render painter,
        String text,
        TextDescriber state,
        I_2 keyboard,
        SearchEventHandler colors,
        o8.q_2 modifier,
        MenuItem textStyle,
        boolean enabled,
        MenuShape shape,
        P7.a_2 contentPadding,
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
        c8.p_2 p = (c8.p_2) composer;
        ((Integer) changed).getClass();
        // Only the first mask gets bit 0 forced on; the second goes through X unchanged, and
        // reordering them would misalign the flags.
        int changed0 = c8.d_2.X(this.changedA | 0x1);
        int changed1 = c8.d_2.X(this.changedB);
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
        return B_2.a;
    }
}
