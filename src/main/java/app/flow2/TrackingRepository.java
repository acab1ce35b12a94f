package app.flow2;

import app.adapt.FlowAdapter;
import app.flow8.StateHolder;
import app.flow12.Flow;
import java.util.List;
import xh.Lazy;

public final class TrackingRepository
implements FlowMarker
{
    public final PagingLoaderKt source;
    public final AppRepository sink;
    public final StateHolder sizer;
    public final ij.D0_2 selection;
    public final ij.D0_2 loading;
    public final ij.D0_2 summaries;
    public final SharedFlowCollector summariesCollector;
    public final ij.D0_2 details;
    public final MergedFlow detailsFlow;
    public final MergedFlowCollector detailsCollector;
    public final Lazy lazyRequests;
    public final List requests;
    public final ij.D0_2 refresh;
    public final SharedFlowCollector refreshCollector;
    public final MergedFlow refreshFlow;
    public final CombinedFlow combined;
    public final jj.q_2 derived;
    public final ij.l0_2 state;

    public TrackingRepository(PagingLoaderKt source, AppRepository sink, ViewLifecycle lifecycle, StateHolder sizer, fj.E_2 scope) {
        this.source = source;
        this.sink = sink;
        this.sizer = sizer;
        // The selection starts at null and loading at FALSE. The three lists start as the same
        // empty value that reset() restores.
        this.selection = ij.q0_2.c(null);
        this.loading = ij.q0_2.c(Boolean.FALSE);
        yh.v_2 empty = yh.v_2.a;
        this.summaries = ij.q0_2.c(empty);
        // The second argument picks the collector variant: 0 for summaries, 1 for refresh.
        this.summariesCollector = new SharedFlowCollector(this.summaries, 0);
        this.details = ij.q0_2.c(empty);
        this.detailsFlow = new MergedFlow(this.details, this, 0);
        this.detailsCollector = new MergedFlowCollector(detailsFlow, 0);

        this.lazyRequests = ki.D_2.lazy(new LazyFlowFactory(this, 0));
        // Exactly two requests are made, one for FeatureKeyE and one for FeatureKeyD, in that
        // order.
        this.requests = yh.o_2.y(new CollectionsRequest[]{ new CollectionsRequest(yh.l_2.m0(new ProductState[]{FeatureKeyE.INSTANCE})), new CollectionsRequest(yh.l_2.m0(new ProductState[]{FeatureKeyD.INSTANCE})) });
        final Lazy lazyDerived = ki.D_2.lazy(new LazyFlowFactory(this, 1));
        this.refresh = ij.q0_2.c(empty);
        this.refreshCollector = new SharedFlowCollector(this.refresh, 1);
        this.refreshFlow = new MergedFlow(this.refresh, this, 1);

        // The inner combine takes summaries, refresh and details in that order. The transform for
        // kind 3 relies on this position order.
        Flow[] flowOwners = { this.summaries, this.refresh, this.details };
        Flow[] winnerPair = { this.selection, new CombinedFlow(flowOwners, 3) };
        this.combined = new CombinedFlow(winnerPair, 4);

        // getValue forces the lazy flow to be built during construction rather than on first use.
        final Flow lazyFlow = (Flow)lazyDerived.getValue();
        Flow switchedConfig = ij.q0_2.B(lazyFlow, new FlowStateMachine(null, this, 0));

        this.derived = ij.q0_2.B(switchedConfig, new SearchSuspendLambda(3, null, 0));
        
        Flow[] flowTemp = { new FlowAdapter(summariesCollector, 1), 
                            new MergedFlowCollector(detailsFlow, 1), 
                            new FlowAdapter(this.refreshFlow, 2)
                          };
        Flow startedFlows = new CombinedFlow(flowTemp, 5);
        
        // The empty value is the initial state until the combined flows emit within scope.
        this.state = ij.q0_2.A(startedFlows, scope, ij.t0_2.a, empty);
    }
    
    public final void reset() {
        // Only the selection and the three list flows are cleared. Loading is left as it is.
        this.selection.j(null);
        yh.v_2 empty = yh.v_2.a;
        ij.D0_2 flowOwner = this.summaries;
        flowOwner.k(null, empty);
        ij.D0_2 detailsFlow = this.details;
        detailsFlow.k(null, empty);
        ij.D0_2 refreshFlow = this.refresh;
        refreshFlow.k(null, empty);
    }
}
