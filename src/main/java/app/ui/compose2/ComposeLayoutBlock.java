/*
 * Composable body with three arguments: a Number (read and discarded), the Composer, and a changed
 * mask. It draws SearchWidgets.Card inside a modifier chain built from the captured shape, color
 * and padding. The chain also reports layout positions to a StateSetter over the fallback state.
 * The callback is remembered, so the same instance survives recompositions.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import app.ui.layout.StateSetter;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import app.feed.FeedModifierLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import widgets.SearchWidgets;

public final class ComposeLayoutBlock implements Function3 {
    public final boolean disabled;
    public final RoundedCornerShape shape;
    public final long color;
    public final PaddingValues padding;
    public final Render painter;
    public final SearchData state;
    public final MutableState fallback;

    public ComposeLayoutBlock(final boolean disabled, final RoundedCornerShape shape, final long color, final PaddingValues padding, final Render painter, final SearchData state, final MutableState fallback) {
        this.disabled = disabled;
        this.shape = shape;
        this.color = color;
        this.padding = padding;
        this.painter = painter;
        this.state = state;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        ((Number) o).floatValue();
        final Composer p_2 = (Composer) o2;
        // Skips only when bit 4 of the mask is set and bit 0 is clear, and the composer reports
        // skipping. For example, 0x10 & 0x11 gives 0x10 and may skip, while 0x11 gives 0x11 and
        // always draws.
        if ((((Number) o3).intValue() & 0x11) == 0x10 && p_2.getSkipping()) {
            p_2.skipToGroupEnd();
        }
        else {
            final boolean enabled = !this.disabled;
            final Modifier.Companion base = Modifier.Companion;
            p_2.startReplaceGroup(-114088239);
            // The StateSetter is created only on the first composition, when the slot holds
            // Composer's empty marker. Later passes reuse it, so onGloballyPositioned is not
            // handed a new callback each time.
            Object g = p_2.rememberedValue();
            if (g == Composer.Companion.getEmpty()) {
                g = new StateSetter(this.fallback, 5);
                p_2.updateRememberedValue(g);
            }
            final Function1 onLayout = (Function1) g;
            p_2.endReplaceGroup();
            // Positioning is reported on the unclipped base, and the clip to the captured shape
            // comes next in the chain.
            final Modifier clipped = ClipKt.clip(OnGloballyPositionedModifierKt.onGloballyPositioned(base, onLayout), this.shape);
            final Shape a = RectangleShapeKt.getRectangleShape();
            // The color step from FeedModifierLambda wraps the clipped modifier, and the padding,
            // chained last, insets the Card within that area.
            final Modifier modifier = PaddingKt.padding((Modifier) new FeedModifierLambda(this.color, 4).invoke(clipped), this.padding);
            // The card is enabled when disabled is false. Both changed masks are 0, so Card
            // compares every argument itself.
            SearchWidgets.Card(this.painter, this.state, modifier, enabled, p_2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
