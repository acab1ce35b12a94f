package app.feed;

import app.feed.render.FeedSourceState;
import app.feed.render.ItemSorter;
import app.render.Render;
import app.theme.ColorToken;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Composable callback that forwards every captured argument to renderContent.
 */
public final class FeedHeaderLambda implements Function2 {

    public final ColorToken feedSource;
    public final ij.m0 scope;
    public final FeedState2 callback;
    public final FeedSourceState state;
    public final Render repository;
    public final boolean enabled;
    public final FeedViewSpec source;
    public final List items;
    public final ItemSorter store;
    public final o8.q_2 modifier;
    public final float weight;
    public final M0.f_2 contentAlign;
    public final M0.e_2 contentArrangement;
    public final float spacing;
    public final int flags;
    public final int changedFlags;

    public FeedHeaderLambda(Render repository, FeedSourceState state, ColorToken feedSource, boolean enabled, FeedViewSpec source, List items, ItemSorter store, ij.m0 scope, FeedState2 callback, o8.q_2 modifier, float weight, M0.f_2 contentAlign, M0.e_2 contentArrangement, float spacing, int flags, int changedFlags) {
        this.repository = repository;
        this.state = state;
        this.feedSource = feedSource;
        this.enabled = enabled;
        this.source = source;
        this.items = items;
        this.store = store;
        this.scope = scope;
        this.callback = callback;
        this.modifier = modifier;
        this.weight = weight;
        this.contentAlign = contentAlign;
        this.contentArrangement = contentArrangement;
        this.spacing = spacing;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c8.p_2 composer = (c8.p_2) obj;
        ((Integer) obj2).intValue();
        // The first value has its low bit forced on, while changedFlags goes through X unchanged.
        int updateChangedFlags = c8.d_2.X(this.flags | 1);
        int updateChangedFlags2 = c8.d_2.X(this.changedFlags);
        M0.e_2 scrollHandler = this.contentArrangement;
        // Despite the local name, this is the spacing value, passed in the slot after the
        // arrangement.
        float weight = this.spacing;
        FeedComposablesKt.renderContent(this.repository, this.state, this.feedSource, this.enabled, this.source, this.items, this.store, this.scope, this.callback, this.modifier, this.weight, this.contentAlign, scrollHandler, weight, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
