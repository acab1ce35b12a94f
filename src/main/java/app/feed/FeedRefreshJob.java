package app.feed;

import app.feed.render.ItemSorter;
import app.snapshot.ScrollSnapshot;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import units.SortOrder;

import java.util.List;

/**
 * Like the load job, but takes visible items from paged snapshots.
 */
public final class FeedRefreshJob extends SuspendLambda implements Function2 {
    public final ItemSorter store;
    public final ScrollSnapshot request;
    public final List items;
    public final c8.V_2 stateFlow;

    public FeedRefreshJob(ItemSorter store, ScrollSnapshot request, List items, c8.V_2 stateFlow, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.request = request;
        this.items = items;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedRefreshJob(this.store, this.request, this.items, this.stateFlow, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        return ((FeedRefreshJob) create((fj.E_2) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.render4.F_2.r(value);
        c8.V_2 stateFlow = this.stateFlow;
        // Clearing first makes the sort order handed to the store the value just written.
        stateFlow.setValue(null);
        SortOrder sortOrder = (SortOrder) stateFlow.getValue();
        ItemSorter store = this.store;
        store.setSortOrder(sortOrder);
        // Items are set after the sort order so the store sorts them with it.
        List visibleViewsFromPages = FeedComposablesKt.getVisibleViewsFromPages(this.request, this.items);
        store.setItems(visibleViewsFromPages);
        return Unit.INSTANCE;
    }
}
