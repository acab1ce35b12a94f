/*
 * Replays one of three feed composables with the arguments captured at construction, acting as a
 * Compose restart lambda. kind selects the target: 0 calls feedScreen, 1 calls renderPagedFeed,
 * and any other value calls renderFeedList. All three receive the same render, spec, items, sorter
 * and shared flow. They differ only in where the Modifier and the FeedState go in the argument
 * list, which is why the two constructors order those parameters differently.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.flow.SharedFlow;

import app.feed.render.ItemSorter;
import app.render.Render;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FeedContentLambda implements Function2 {

    public final int kind;
    public final List items;
    public final ItemSorter store;
    public final FeedViewSpec feedSource;
    public final Render dataSource;
    public final SharedFlow scope;
    public final FeedState callback;
    public final Modifier modifier;
    public final int flags;

    /**
     * This general constructor takes kind last and callback before modifier; for example, passing
     * kind 2 makes invoke call renderFeedList.
     */
    public FeedContentLambda(Render dataSource, FeedViewSpec feedSource, List items, ItemSorter store, SharedFlow scope, FeedState callback, Modifier modifier, int flags, int kind) {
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
     * Fixes kind to 1, so invoke calls renderPagedFeed. It takes modifier before callback,
     * matching that function's parameter order; the fields end up the same either way.
     */
    public FeedContentLambda(Render dataSource, FeedViewSpec feedSource, List items, ItemSorter store, SharedFlow scope, Modifier modifier, FeedState callback, int flags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // In every branch the integer argument is ignored and bit 0 is set on flags before
        // updateChangedFlags, so the replayed composable runs instead of skipping.
        switch (this.kind) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FeedState callback = this.callback;
                Modifier modifier = this.modifier;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                // feedScreen takes the FeedState before the Modifier.
                FeedComposablesKt.feedScreen(render, spec, items, store, this.scope, callback, modifier, composer, updateChangedFlags);
                break;
            }

            case 1: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = this.modifier;
                FeedState callback = this.callback;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                // renderPagedFeed takes the Modifier before the FeedState, unlike the other two
                // targets.
                FeedComposablesKt.renderPagedFeed(render, spec, items, store, this.scope, modifier, callback, composer, updateChangedFlags2);
                break;
            }
            default: {
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FeedState callback = this.callback;
                Modifier modifier = this.modifier;
                Render render = this.dataSource;
                FeedViewSpec spec = this.feedSource;
                List items = this.items;
                ItemSorter store = this.store;
                FeedComposablesKt.renderFeedList(render, spec, items, store, this.scope, callback, modifier, composer, updateChangedFlags3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
