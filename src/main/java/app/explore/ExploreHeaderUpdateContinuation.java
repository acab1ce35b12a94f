/*
 * Coroutine body that runs once per FeedUpdate. It keeps only the update's PlainItem and LinkItem
 * entries. When at least one remains, it swaps them into the paging controller's PageHeap and
 * reloads pages so the earlier scroll depth is restored. It never suspends and always returns
 * Unit.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import feed.FeedItem;
import feed.FeedUpdate;
import feed.LinkItem;
import feed.PlainItem;
import app.paging.PageHeap;
import app.paging.PagingController;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Unit;

public final class ExploreHeaderUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The FeedUpdate handed to create; it may be null, and invokeSuspend reads it once.
     */
    public Object update;
    public final ExploreHeaderPresenter presenter;

    public ExploreHeaderUpdateContinuation(ExploreHeaderPresenter exploreHeaderPresenter, Continuation continuation2) {
        super(2, continuation2);
        this.presenter = exploreHeaderPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ExploreHeaderUpdateContinuation exploreHeaderUpdateContinuation = new ExploreHeaderUpdateContinuation(this.presenter, continuation2);
        exploreHeaderUpdateContinuation.update = obj;
        return exploreHeaderUpdateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so every update gets its own state;
        // the body then runs at once on the caller's thread.
        ExploreHeaderUpdateContinuation exploreHeaderUpdateContinuation = (ExploreHeaderUpdateContinuation) create((FeedUpdate) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exploreHeaderUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedUpdate feedUpdate = (FeedUpdate) this.update;
        // The first update forces the lazy controller to be built here.
        PagingController pagingControllerValue = (PagingController) this.presenter.viewSpecState.getValue();
        pagingControllerValue.getClass();
        Iterable items;
        ArrayList arrayList;
        // A null update or a null item list yields a null list, and paging is left unchanged.
        // Example: items [PlainItem, other, LinkItem] filter down to two entries.
        if (feedUpdate != null && (items = feedUpdate.items) != null) {
            arrayList = new ArrayList();
            for (Object obj2 : items) {
                FeedItem feedItem = (FeedItem) obj2;
                if ((feedItem instanceof PlainItem) || (feedItem instanceof LinkItem)) {
                    arrayList.add(obj2);
                }
            }
        } else {
            arrayList = null;
        }
        // A list that filters down to nothing, such as one holding only other item kinds, also
        // leaves paging unchanged.
        if (arrayList != null && !arrayList.isEmpty()) {
            // Reset paging with the new items and reload as many pages as were loaded before.
            PageHeap pageHeap = pagingControllerValue.state;
            pageHeap.links = pageHeap.freeHead;
            pageHeap.handles = null;
            ArrayList pages = (ArrayList) pageHeap.priorities;
            pages.clear();
            pageHeap.handles = arrayList;
            pageHeap.freeHead = -1;
            pages.clear();
            Integer savedPage = (Integer) pageHeap.links;
            if (savedPage != null) {
                int count = savedPage.intValue();
                for (int i = 0; i < count; i++) {
                    pageHeap.loadNextPage();
                }
                // The count is cleared so a later step does not replay it again.
                pageHeap.links = null;
            }
            // In this branch one more page is always loaded, even when no count was saved.
            pageHeap.loadNextPage();
        }
        return Unit.INSTANCE;
    }
}
