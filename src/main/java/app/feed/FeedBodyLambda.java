package app.feed;

import app.render.Render;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that forwards its captured layout arguments to renderWithState.
 */
public final class FeedBodyLambda implements Function2 {
    public final FeedViewState source;
    public final Render repository;
    public final o8.q_2 modifier;
    public final M0.f_2 alignment;
    public final M0.e_2 arrangement;
    public final int changed;
    public final float spacing;
    public final int flags;

    public FeedBodyLambda(Render repository, FeedViewState source, o8.q_2 modifier, M0.f_2 alignment, M0.e_2 arrangement, float spacing, int flags, int changed) {
        this.repository = repository;
        this.source = source;
        this.modifier = modifier;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.flags = flags;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        c8.p_2 composer = (c8.p_2) obj;
        ((Integer) obj2).intValue();
        // Only flags gets the low bit set; changed is passed through as stored.
        int changed = c8.d_2.X(this.flags | 1);
        float spacing = this.spacing;
        int i = this.changed;
        FeedComposablesKt.renderWithState(this.repository, this.source, this.modifier, this.alignment, this.arrangement, spacing, composer, changed, i);
        return Unit.INSTANCE;
    }
}
