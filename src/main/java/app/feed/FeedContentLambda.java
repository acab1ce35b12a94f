package app.feed;

import app.feed.render.ItemSorter;
import app.render.Render;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * One composable callback for three feed layouts, chosen by kind: 0 is feedScreen, 1 is
 * renderPagedFeed, any other value is renderFeedList.
 */
public final class FeedContentLambda implements Function2 {

    public final int kind;
    public final List items;
    public final ItemSorter store;
    public final FeedViewSpec feedSource;
    public final Render dataSource;
    public final ij.m0 scope;
    public final FeedState2 callback;
    public final o8.q_2 modifier;
    public final int flags;

    public FeedContentLambda(Render dataSource, FeedViewSpec feedSource, List items, ItemSorter store, ij.m0 scope, FeedState2 callback, o8.q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.feedSource = feedSource;
        this.items = items;
        this.store = store;
        this.scope = scope;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * This overload always selects the paged layout.
     */
    public FeedContentLambda(Render dataSource, FeedViewSpec feedSource, List items, ItemSorter store, ij.m0 scope, o8.q_2 modifier, FeedState2 callback, int flags) {
        this.kind = 1;
        this.dataSource = dataSource;
        this.feedSource = feedSource;
        this.items = items;
        this.store = store;
        this.scope = scope;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c8.p_2 composer = (c8.p_2) obj;
        ((Integer) obj2).intValue();
        // All branches pass the same captured values; only the rendering function differs.
        switch (this.kind) {
            case 0: {
                // The low bit is forced on before X derives the changed flags, so flags 4 become
                // 5.
                int updateChangedFlags = c8.d_2.X(this.flags | 1);
                FeedState2 callback = this.callback;
                o8.q_2 modifier = this.modifier;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                FeedComposablesKt.feedScreen(updateChangedFlags, callback, spec, render, composer, this.scope, store, items, modifier);
                break;
            }

            case 1: {
                int updateChangedFlags2 = c8.d_2.X(this.flags | 1);
                o8.q_2 modifier = this.modifier;
                FeedState2 callback = this.callback;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                FeedComposablesKt.renderPagedFeed(updateChangedFlags2, callback, spec, render, composer, this.scope, store, items, modifier);
                break;
            }
            default: {
                int updateChangedFlags3 = c8.d_2.X(this.flags | 1);
                FeedState2 callback = this.callback;
                o8.q_2 modifier = this.modifier;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                FeedComposablesKt.renderFeedList(updateChangedFlags3, callback, spec, render, composer, this.scope, store, items, modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
