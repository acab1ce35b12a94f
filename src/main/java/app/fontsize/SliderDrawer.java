/*
 * Restart callback that runs SliderPreviews.preview with a Composer and a TextDescriber, size,
 * Modifier and Action captured at construction. It returns Unit.
 */
package app.fontsize;

import android.support.v4.media.session.SliderPreviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import actions.Action;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SliderDrawer implements Function2 {
    public final TextDescriber title;
    public final float size;
    public final Modifier labels;
    public final Action shape;
    public final int flags;
    public final int count;

    public SliderDrawer(TextDescriber title, float size, Modifier labels, Action shape, int flags, int count) {
        this.title = title;
        this.size = size;
        this.labels = labels;
        this.shape = shape;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second a non-null Integer, or invoke
        // throws.
        Composer writer = (Composer) o;
        ((Integer) o1).getClass();
        // flags gets bit 0 and goes through updateChangedFlags. count is passed on raw, with no
        // update.
        int flagBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TextDescriber title = this.title;
        Action shape = this.shape;
        int count = this.count;
        SliderPreviews.preview(title, size, labels, shape, writer, flagBits, count);
        return Unit.INSTANCE;
    }
}
