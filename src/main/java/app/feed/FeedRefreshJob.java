/*
 * Coroutine body that feeds an ItemSorter from a lazy staggered grid. It hands the value read from
 * the captured Compose state to onItemSelected. It then computes the visible entries from the
 * staggered grid state and the captured list and hands them to onItemsChanged. It completes in one
 * pass with no suspension point.
 */
package app.feed;

import app.feed.render.ItemSorter;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import units.SortOrder;

import java.util.List;

public final class FeedRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemSorter store;
    public final LazyStaggeredGridState request;
    public final List items;
    public final androidx.compose.runtime.MutableState stateFlow;

    public FeedRefreshJob(ItemSorter store, LazyStaggeredGridState request, List items, androidx.compose.runtime.MutableState stateFlow, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.request = request;
        this.items = items;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a new instance holding the same sorter, grid state, list and state
        // references.
        return new FeedRefreshJob(this.store, this.request, this.items, this.stateFlow, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // invoke casts the first argument to CoroutineScope, which fails with ClassCastException
        // on any other type, and then runs the body straight away.
        return ((FeedRefreshJob) create((kotlinx.coroutines.CoroutineScope) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the state or the sorter is touched.
        kotlin.ResultKt.throwOnFailure(value);
        androidx.compose.runtime.MutableState stateFlow = this.stateFlow;
        stateFlow.setValue(null);
        SortOrder sortOrder = (SortOrder) stateFlow.getValue();
        ItemSorter store = this.store;
        // The selection update always precedes the visible-items update.
        store.onItemSelected(sortOrder);
        // Unlike the plain grid variant, this reads visibility from a LazyStaggeredGridState
        // through visibleStaggeredViews.
        List visibleViewsFromPages = FeedComposablesKt.visibleStaggeredViews(this.request, this.items);
        store.onItemsChanged(visibleViewsFromPages);
        return Unit.INSTANCE;
    }
}
