package app.explore;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import feed.FeedItem;
import feed.FeedUpdate;
import feed.LinkItem;
import feed.PlainItem;
import app.paging.PageHeap;
import app.paging.PagingController;
import app.render4.ResultKt;
import functions.Function2;
import java.util.ArrayList;
import core.Unit;

/**
 * Suspend block run for each feed update; it resets the header paging to the update's plain and
 * link items.
 */
public final class ExploreHeaderUpdateContinuation extends SuspendLambda implements Function2 {
    public Object update;
    public final ExploreHeaderPresenter presenter;

    public ExploreHeaderUpdateContinuation(ExploreHeaderPresenter exploreHeaderPresenter, Continuation2 continuation2) {
        super(2, continuation2);
        this.presenter = exploreHeaderPresenter;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ExploreHeaderUpdateContinuation exploreHeaderUpdateContinuation = new ExploreHeaderUpdateContinuation(this.presenter, continuation2);
        exploreHeaderUpdateContinuation.update = obj;
        return exploreHeaderUpdateContinuation;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ExploreHeaderUpdateContinuation exploreHeaderUpdateContinuation = (ExploreHeaderUpdateContinuation) create((FeedUpdate) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        exploreHeaderUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedUpdate feedUpdate = (FeedUpdate) this.update;
        // getClass() acts as a null check: a null paging controller throws here, before any state
        // changes.
        PagingController pagingControllerValue = (PagingController) this.presenter.viewSpecState.getValue();
        pagingControllerValue.getClass();
        Iterable items;
        ArrayList arrayList;
        // A null update or a null item list gives null, so paging is left as it is.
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
        // An empty filtered list also leaves the current pages in place.
        if (arrayList != null && !arrayList.isEmpty()) {
            // Reset paging with the new items and reload as many pages as were loaded before.
            PageHeap pageHeap = pagingControllerValue.state;
            // The current page count is saved before the reset, so the reload below restores the
            // same depth.
            pageHeap.savedPage = pageHeap.currentPage;
            pageHeap.items = null;
            ArrayList pages = (ArrayList) pageHeap.pages;
            pages.clear();
            pageHeap.items = arrayList;
            // -1 means no page has been loaded yet, so the first loadNextPage gives page 0.
            pageHeap.currentPage = -1;
            pages.clear();
            Integer savedPage = (Integer) pageHeap.savedPage;
            if (savedPage != null) {
                int count = savedPage.intValue();
                // Reloads as many pages as before. For example, a saved count of 2 gives two loads
                // here plus the final one, three in all.
                for (int i = 0; i < count; i++) {
                    pageHeap.loadNextPage();
                }
                pageHeap.savedPage = null;
            }
            pageHeap.loadNextPage();
        }
        return Unit.INSTANCE;
    }
}
