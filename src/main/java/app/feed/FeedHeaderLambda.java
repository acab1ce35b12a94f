/*
 * Restart lambda for renderContent, the feed composable with the widest signature. It stores all
 * fourteen arguments plus two changed-flag words. When the Compose runtime re-invokes it, it
 * passes them back in the same order with the Composer.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.flow.SharedFlow;
import app.ui.offset.TopBarOffsetProvider;
import app.ui.offset.ContentOffsetProvider;

import app.feed.render.ViewState;
import app.feed.render.ItemSorter;
import app.render.Render;
import app.theme.ColorToken;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FeedHeaderLambda implements Function2 {

    public final ColorToken feedSource;
    public final SharedFlow scope;
    public final FeedState callback;
    public final ViewState state;
    public final Render repository;
    public final boolean enabled;
    public final FeedViewSpec source;
    public final List items;
    public final ItemSorter store;
    public final Modifier modifier;
    public final float weight;
    public final TopBarOffsetProvider contentAlign;
    public final ContentOffsetProvider contentArrangement;
    public final float spacing;
    public final int flags;
    public final int changedFlags;

    /**
     * Parameter order matches renderContent: weight comes before contentAlign, spacing comes after
     * contentArrangement, and flags and changedFlags come last.
     */
    public FeedHeaderLambda(Render repository, ViewState state, ColorToken feedSource, boolean enabled, FeedViewSpec source, List items, ItemSorter store, SharedFlow scope, FeedState callback, Modifier modifier, float weight, TopBarOffsetProvider contentAlign, ContentOffsetProvider contentArrangement, float spacing, int flags, int changedFlags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set, which forces the replay to count as changed.
        // The second word goes through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        ContentOffsetProvider scrollHandler = this.contentArrangement;
        // The local named weight actually carries this.spacing, the fourteenth argument.
        // this.weight is passed separately as the eleventh.
        float weight = this.spacing;
        FeedComposablesKt.renderContent(this.repository, this.state, this.feedSource, this.enabled, this.source, this.items, this.store, this.scope, this.callback, this.modifier, this.weight, this.contentAlign, scrollHandler, weight, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
