/*
 * Keeps a nullable selection, a loading flag and three lists as mutable state flows, and builds
 * derived flows from them during construction. The lists start empty, two of them are wrapped in
 * MergedFlows that receive this object, and reset returns the selection and lists to their
 * starting values. state eagerly shares a three-part combination in the given scope, and derived
 * chains two transformLatest stages over a lazily made flow. Category labels and artist items are
 * fetched from the sink on each request.
 */
package app.flow2;

import app.adapt.FlowAdapter;
import app.flow8.StateHolder;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TrackingRepository
implements FlowMarker, SearchSourceState
{
    public final PagingLoaderKt source;
    public final AppRepository sink;
    public final StateHolder sizer;
    public final MutableStateFlow selection;
    public final MutableStateFlow loading;
    public final MutableStateFlow summaries;
    public final SharedFlowCollector summariesCollector;
    public final MutableStateFlow details;
    public final MergedFlow detailsFlow;
    public final MergedFlowCollector detailsCollector;
    public final Lazy lazyRequests;
    public final List requests;
    public final MutableStateFlow refresh;
    public final SharedFlowCollector refreshCollector;
    public final MergedFlow refreshFlow;
    public final Flow combined;
    public final Flow derived;
    public final StateFlow state;

    public TrackingRepository(PagingLoaderKt source, AppRepository sink, ViewLifecycle lifecycle, StateHolder sizer, CoroutineScope scope) {
        this.source = source;
        this.sink = sink;
        this.sizer = sizer;
        this.selection = StateFlowKt.MutableStateFlow(null);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // One empty list serves as the starting value of summaries, details and refresh, and as
        // state's initial value.
        List empty = kotlin.collections.CollectionsKt.emptyList();
        this.summaries = StateFlowKt.MutableStateFlow(empty);
        this.summariesCollector = new SharedFlowCollector(this.summaries, 0);
        this.details = StateFlowKt.MutableStateFlow(empty);
        this.detailsFlow = new MergedFlow(this.details, this, 0);
        this.detailsCollector = new MergedFlowCollector(detailsFlow, 0);

        this.lazyRequests = kotlin.LazyKt.lazy(new LazyFlowFactory(this, 0));
        // Two requests, the first for FeatureKeyE and the second for FeatureKeyD.
        // getCollectionRequests returns this same list each time.
        this.requests = kotlin.collections.CollectionsKt.listOf(new CollectionsRequest[]{ new CollectionsRequest(kotlin.collections.ArraysKt.toList(new ProductState[]{FeatureKeyE.INSTANCE})), new CollectionsRequest(kotlin.collections.ArraysKt.toList(new ProductState[]{FeatureKeyD.INSTANCE})) });
        final Lazy lazyDerived = kotlin.LazyKt.lazy(new LazyFlowFactory(this, 1));
        this.refresh = StateFlowKt.MutableStateFlow(empty);
        this.refreshCollector = new SharedFlowCollector(this.refresh, 1);
        this.refreshFlow = new MergedFlow(this.refresh, this, 1);

        Flow[] flowOwners = { this.summaries, this.refresh, this.details };
        // The inner combine lists summaries, refresh and details in that order, so the Pair's
        // second element holds refresh at index 1 and details at index 2.
        Flow[] winnerPair = { this.selection, FlowKt.combine(flowOwners[0], flowOwners[1], flowOwners[2], (summaries, refresh, details, continuation) -> kotlin.collections.CollectionsKt.listOf(new Object[]{ summaries, refresh, details })) };
        this.combined = FlowKt.combine(winnerPair[0], winnerPair[1], (selected, lists, continuation) -> new kotlin.Pair(selected, lists));

        // Forcing the lazy value here runs LazyFlowFactory kind 1 during construction, while
        // derived and state are still null, so that factory must not read either of them.
        final Flow lazyFlow = (Flow)lazyDerived.getValue();
        // transformLatest cancels the block running for an older value when a newer value arrives.
        // The second stage applies the same rule to this stage's output.
        Flow switchedConfig = FlowKt.transformLatest(lazyFlow, new FlowStateMachine(null, this, 0));

        this.derived = FlowKt.transformLatest(switchedConfig, new SearchSuspendLambda(3, null, 0));
        
        Flow[] flowTemp = { this.summaries, 
                            detailsFlow, 
                            this.refreshFlow
                          };
        // Unlike combined, this orders details before refresh and reads the MergedFlow wrappers
        // rather than the raw state flows. combine emits only after all three have emitted once.
        Flow startedFlows = FlowKt.combine(flowTemp[0], flowTemp[1], flowTemp[2], (summaries, categories, artists, continuation) -> kotlin.collections.CollectionsKt.listOf(new Object[]{ summaries, categories, artists }));
        
        // Collection starts in scope immediately. Readers see the empty list until the first
        // combined value arrives, then three-element lists.
        this.state = FlowKt.stateIn(startedFlows, scope, SharingStarted.Companion.getEagerly(), empty);
    }
    
    /**
     * loading is left unchanged. A state flow ignores a value equal to its current one, so
     * clearing lists that are already empty emits nothing.
     */
    public final void reset() {
        this.selection.setValue(null);
        List empty = kotlin.collections.CollectionsKt.emptyList();
        MutableStateFlow flowOwner = this.summaries;
        flowOwner.setValue(empty);
        MutableStateFlow detailsFlow = this.details;
        detailsFlow.setValue(empty);
        MutableStateFlow refreshFlow = this.refresh;
        refreshFlow.setValue(empty);
    }

    // SearchSourceState, as SearchResultCollector reads it: the requests made here, the category
    // labels from the sink's strings, and the sink's feature list as the artists to pick from.
    @Override
    public final List getCollectionRequests() {
        return this.requests;
    }

    @Override
    public final CategorySource getCategorySource() {
        return new CategorySource() {
            @Override
            public Object getSource() {
                return sink.settings;
            }
        };
    }

    @Override
    public final ArtistSource getArtistRepository() {
        // getArtists calls sink.getFeatures every time, so each read does five fresh lookups and
        // returns new items.
        return new ArtistSource() {
            @Override
            public List getArtists() {
                return sink.getFeatures();
            }
        };
    }

    // The three flows the search results' view model reads: the first list as its folded source,
    // the filter state, and the requests' data.
    public final Flow getSourceFlow() {
        return this.summaries;
    }

    public final StateFlow getStateFlow() {
        return this.state;
    }

    public final Flow getDataFlow() {
        return this.derived;
    }
}
