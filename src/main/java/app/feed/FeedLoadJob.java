/*
 * Coroutine body that feeds an ItemSorter from a lazy grid. It passes the value read from the
 * captured Compose state to onItemSelected. It then computes the visible entries from the grid
 * state and the captured list and passes them to onItemsChanged. It never suspends and finishes in
 * a single pass.
 */
package app.feed;

import app.feed.render.ItemSorter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import units.SortOrder;

import java.util.ArrayList;
import java.util.List;

public final class FeedLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemSorter feedStore;
    public final LazyGridState request;
    public final ArrayList items;
    public final androidx.compose.runtime.MutableState stateFlow;

    public FeedLoadJob(ItemSorter feedStore, LazyGridState request, ArrayList items, androidx.compose.runtime.MutableState stateFlow, Continuation completion) {
        super(2, completion);
        this.feedStore = feedStore;
        this.request = request;
        this.items = items;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with the same captured references, so each launch runs with its
        // own coroutine state.
        return new FeedLoadJob(this.feedStore, this.request, this.items, this.stateFlow, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // The coroutine machinery calls this with a CoroutineScope and a completion. The scope
        // only becomes create's value argument, which create ignores.
        return ((FeedLoadJob) create((kotlinx.coroutines.CoroutineScope) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(value);
        androidx.compose.runtime.MutableState stateFlow = this.stateFlow;
        stateFlow.setValue(null);
        SortOrder sortOrder = (SortOrder) stateFlow.getValue();
        ItemSorter feedStore = this.feedStore;
        // Within one pass, onItemSelected always runs before onItemsChanged.
        feedStore.onItemSelected(sortOrder);
        // The visible list is recomputed on every run from the current grid state, so it reflects
        // the scroll position at launch time.
        List visibleViews = FeedComposablesKt.visibleGridViews(this.request, this.items);
        feedStore.onItemsChanged(visibleViews);
        return Unit.INSTANCE;
    }
}
