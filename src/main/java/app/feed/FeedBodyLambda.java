/*
 * Captures every argument of a renderWithState call so the Compose runtime can re-run that
 * composable with the same inputs when its scope recomposes. invoke receives the Composer and
 * ignores the integer argument. It forwards the captured values unchanged, except for the flags
 * word.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.offset.TopBarOffsetProvider;
import app.ui.offset.ContentOffsetProvider;

import app.render.Render;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedBodyLambda implements Function2 {
    public final FeedViewState source;
    public final Render repository;
    public final Modifier modifier;
    public final TopBarOffsetProvider alignment;
    public final ContentOffsetProvider arrangement;
    public final int changed;
    public final float spacing;
    public final int flags;

    public FeedBodyLambda(Render repository, FeedViewState source, Modifier modifier, TopBarOffsetProvider alignment, ContentOffsetProvider arrangement, float spacing, int flags, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags forces the replayed call to count as changed, so
        // it does not skip based on its own stored parameters.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float spacing = this.spacing;
        // The field named changed is passed as the final argument exactly as captured, with no
        // flag update. The constructor takes flags before changed, so keep that order.
        int i = this.changed;
        FeedComposablesKt.renderWithState(this.repository, this.source, this.modifier, this.alignment, this.arrangement, spacing, composer, changed, i);
        return Unit.INSTANCE;
    }
}
