/*
 * Restart lambda that replays renderViewList with the captured render, spec, item list, title,
 * grid state and modifier. The switch reads kind, but each branch makes the same call with the
 * same arguments, so kind does not change what is drawn.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.render.Render;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.util.List;

public final class FeedFooterLambda implements Function2 {

    public final int kind;
    public final String title;
    public final LazyGridState request;
    public final FeedViewSpec source;
    public final List items;
    public final int flags;
    public final Render repository;
    public final Modifier modifier;

    /**
     * kind is the last constructor argument, after flags. The LazyGridState is passed through to
     * renderViewList untouched.
     */
    public FeedFooterLambda(Render repository, FeedViewSpec source, List items, String title, LazyGridState request, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.source = source;
        this.items = items;
        this.title = title;
        this.request = request;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Bit 0 is OR'd into flags so the replay counts as changed and does not skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                List items = this.items;
                LazyGridState request = this.request;
                Modifier modifier = this.modifier;
                FeedComposablesKt.renderViewList(this.repository, this.source, items, this.title, request, modifier, composer, updateChangedFlags);
                break;
            }

            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                List items = this.items;
                LazyGridState request = this.request;
                Modifier modifier = this.modifier;
                FeedComposablesKt.renderViewList(this.repository, this.source, items, this.title, request, modifier, composer, updateChangedFlags2);
                // The default branch returns directly; the result is Unit either way.
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
