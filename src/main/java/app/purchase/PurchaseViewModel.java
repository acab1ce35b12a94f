/*
 * View model that derives a purchase screen's state from flows. The component's stateFlow is
 * adapted by FlowAdapter mode 5 and shared, then feeds canPurchase and shouldShow through
 * KindSwitchFlow kinds 0 and 1. retryCount paired with canPurchase forms the attempt flow, which
 * together with purchaseStatus gives hasSubscription. CombinedFlow kind 0 merges these into
 * uiState, starting from PurchaseUiState.INITIAL. A second CombinedFlow over session, error and
 * hasSubscription clears the error whenever it yields true.
 */
package app.purchase;

import app.artist.ScreenComposer;

import app.bucket.flow.WidgetUpdater;

import app.bucket.viewmodel.ScopedViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.flow.Flow;

import app.flow3.ProviderFactory;

import app.meta.BoundAction;

import app.nav.Controller;

import app.navigation.ColorSchemeProvider;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import app.rewardad.AbstractAdComponent;
import app.rewardad.AdLogConstants;

import app.settings7.Logger;

import app.ui.screen.ScreenComposables;

import app.ui.state.UiState;

import app.adapt.FlowAdapter;

import kotlinx.coroutines.CoroutineScope;

import browser.Locale2;
import browser.Locale2Impl;

import app.timer.ApiClient;
import app.license2.LicenseRepository;

import app.account.AccountSource;

import widget.state.StateSource;

import kotlin.Lazy;

public final class PurchaseViewModel extends ScopedViewModel implements StateSource, ColorSchemeProvider {

    public static final Logger TAG;
    public final BoundAction retryAction;
    public final StateFlow canPurchase;
    public final MutableStateFlow error;
    public final StateFlow hasSubscription;
    public final WidgetUpdater navigator;
    public final Locale2 purchaseStore;
    public final MutableStateFlow pendingPurchase;
    public final MutableStateFlow purchaseStatus;
    public final MutableStateFlow retryCount;
    public final ScreenComposer repository;
    public final UiState sessionStore;
    public final StateFlow shouldShow;
    public final StateFlow uiState;
    /**
     * Built on the first getColorScheme call, using ProviderFactory mode 6.
     */
    public final Lazy billingState;

    public PurchaseViewModel(AbstractAdComponent adFeatureComponent, ScreenComposer repository, Locale2 purchaseStore, ApiClient auth, LicenseRepository auth2, AccountSource accountSession, UiState sessionStore) {
        this.repository = repository;
        this.purchaseStore = purchaseStore;
        this.sessionStore = sessionStore;
        this.billingState = LazyKt.lazy(new ProviderFactory(6));
        this.purchaseStatus = StateFlowKt.MutableStateFlow(PurchaseStatus.None);
        this.retryAction = new BoundAction(this, 9);
        this.pendingPurchase = StateFlowKt.MutableStateFlow(null);
        this.error = StateFlowKt.MutableStateFlow(null);
        // Counts how many of the store's page and the pending purchase are set, from 0 to 2. For
        // example, a page with no pending purchase gives 1.
        Flow combiner = FlowKt.combine(((Locale2Impl) purchaseStore).valueFlow, this.pendingPurchase, (page, pending, c) -> (page != null ? 1 : 0) + (pending != null ? 1 : 0));
        IntegerResultHandler integerResultHandler = new IntegerResultHandler(2, null);
        Flow retryFlow = FlowKt.onEach(combiner, integerResultHandler);
        this.retryCount = StateFlowKt.MutableStateFlow(0);
        this.navigator = new WidgetUpdater(this, 3);
        // The cast requires the component passed in to be a Controller. Any other
        // AbstractAdComponent fails here with a ClassCastException.
        Controller repositoryComponent = (Controller) adFeatureComponent;
        FlowAdapter adapter = new FlowAdapter(repositoryComponent.stateFlow, 5);
        // This one shared flow backs both canPurchase and shouldShow.
        StateFlow shareIn = stateIn(adapter, null, false);
        KindSwitchFlow kindSwitchFlow = new KindSwitchFlow(shareIn, 0);
        CoroutineScope viewModelScope = getViewModelScope();
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // Eager sharing starts collecting at construction, so canPurchase is null only until the
        // first mapped value arrives.
        this.canPurchase = FlowKt.stateIn(kindSwitchFlow, viewModelScope, started, null);
        this.shouldShow = FlowKt.stateIn(new KindSwitchFlow(shareIn, 1), getViewModelScope(), started, null);
        // Pairs the retry count with the current spec. CombinedFlow reads the first element as the
        // attempt, and hasSubscription checks the second for null.
        StateFlow shareIn2 = stateIn(FlowKt.combine(this.retryCount, this.canPurchase, (count, spec, c) -> new Pair(count, spec)), null, false);
        // True only when the status is Complete and the pair holds a non-null spec. For example,
        // Complete with a null spec still gives false.
        this.hasSubscription = stateIn(FlowKt.combine(this.purchaseStatus, shareIn2, (status, attempt, c) -> status == PurchaseStatus.Complete && attempt != null && ((Pair) attempt).getSecond() != null), Boolean.FALSE, false);
        // Order matters, because CombinedFlow kind 0 reads these six by index as spec, status,
        // page, count, attempt and watched.
        CombinedFlow uiStateFlow = new CombinedFlow(new Flow[]{this.canPurchase, this.purchaseStatus, ((Locale2Impl) purchaseStore).valueFlow, retryFlow, shareIn2, this.hasSubscription}, this, 0);
        StateFlow shareIn3 = stateIn(uiStateFlow, PurchaseUiState.INITIAL, false);
        this.uiState = shareIn3;
        CombinedFlow visibilityFlow = new CombinedFlow(new Flow[]{sessionStore.flow(), this.error, this.hasSubscription}, this, 1);
        RefreshOnVisibleHandler observer = new RefreshOnVisibleHandler(this, null);
        // launchIn runs the visibility pipeline in the view model scope, so it stops when that
        // scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(visibilityFlow, observer), getViewModelScope());
        // Once the ad is watched to its end, the bound retry action counts one more attempt.
        ScreenComposables.launchCollect(this.hasSubscription, getViewModelScope(), (value, c) -> {
            if ((Boolean) value) {
                this.retryAction.retry();
            }
            return Unit.INSTANCE;
        });
    }

    static {
        TAG = AdLogConstants.logger;
    }

    @Override
    public final StateFlow getColorScheme() {
        return (StateFlow) this.billingState.getValue();
    }

    public final StateFlow getUiState() {
        return this.uiState;
    }

    @Override
    public final SharedFlow flow() {
        return this.uiState;
    }
}
