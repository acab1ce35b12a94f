package app.purchase;

import app.artist.ScreenComposer;

import app.bucket.flow.WidgetUpdater;

import app.bucket.viewmodel.ScopedViewModel;

import app.flow12.B0_2;
import app.flow12.D0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;
import app.flow12.v_2;

import kotlinx.coroutines.flow.Flow;

import app.flow2.FlowCombiner;

import app.flow3.ProviderFactory;
import app.flow3.SwitchCollector;

import app.meta.BoundAction;

import app.nav.Controller;

import app.navigation.ColorSchemeProvider;

import app.render4.D_2;

import app.rewardad.AbstractAdComponent;
import app.rewardad.AdLogConstants;

import app.settings7.Logger;

import app.ui.screen.ScreenComposables;

import app.ui.state.SessionStore;

import app.adapt.FlowAdapter;

import app.scope.ViewModelScope;

import browser.Locale2;
import browser.Locale2Impl;

import app.api.ApiClient;
import app.api.AuthProvider;

import app.account.AccountSource;

import widget.state.StateSource;

import kotlin.Lazy;

/**
 * Builds purchase UI state from ad component state, the purchase store value, retries and session
 * visibility, all scoped to the view model.
 */
public final class PurchaseViewModel extends ScopedViewModel implements StateSource, ColorSchemeProvider {

    public static final Logger TAG;
    public final BoundAction retryAction;
    public final l0_2 canPurchase;
    public final D0_2 error;
    public final l0_2 hasSubscription;
    public final WidgetUpdater navigator;
    public final Locale2 purchaseStore;
    public final D0_2 pendingPurchase;
    public final D0_2 purchaseStatus;
    public final D0_2 retryCount;
    public final ScreenComposer repository;
    public final SessionStore sessionStore;
    public final l0_2 shouldShow;
    public final l0_2 uiState;
    public final Lazy billingState;

    public PurchaseViewModel(AbstractAdComponent adFeatureComponent, ScreenComposer repository, Locale2 purchaseStore, ApiClient auth, AuthProvider auth2, AccountSource accountSession, SessionStore sessionStore) {
        this.repository = repository;
        this.purchaseStore = purchaseStore;
        this.sessionStore = sessionStore;
        // Colour scheme state is created lazily, on the first getColorScheme call.
        this.billingState = D_2.o(new ProviderFactory(6));
        this.purchaseStatus = q0_2.c(PurchaseStatus.None);
        this.retryAction = new BoundAction(this, 9);
        this.pendingPurchase = q0_2.c(null);
        this.error = q0_2.c(null);
        // Pairs the store value with the pending purchase. The retryFlow built below only observes
        // this pair and forwards it into the UI state.
        FlowCombiner combiner = new FlowCombiner(new Flow[]{((Locale2Impl) purchaseStore).valueFlow, this.pendingPurchase}, 6);
        IntegerResultHandler integerResultHandler = new IntegerResultHandler(2, null);
        v_2 retryFlow = new v_2(combiner, integerResultHandler, 4);
        this.retryCount = q0_2.c(0);
        this.navigator = new WidgetUpdater(this, 3);
        // Assumes the component is a Controller; any other implementation throws
        // ClassCastException here.
        Controller repositoryComponent = (Controller) adFeatureComponent;
        FlowAdapter adapter = new FlowAdapter(repositoryComponent.stateFlow, 5);
        // One shared subscription to the ad state feeds both canPurchase and shouldShow.
        l0_2 shareIn = stateIn(adapter, null, false);
        KindSwitchFlow kindSwitchFlow = new KindSwitchFlow(shareIn, 0);
        ViewModelScope viewModelScope = getViewModelScope();
        v0_2 started = t0_2.a;
        // Both start null until the ad state first emits.
        this.canPurchase = q0_2.A(kindSwitchFlow, viewModelScope, started, null);
        this.shouldShow = q0_2.A(new KindSwitchFlow(shareIn, 1), getViewModelScope(), started, null);
        // shareIn2 must exist before hasSubscription and the UI state flow, because both read it.
        l0_2 shareIn2 = stateIn(new FlowCombiner(new Flow[]{this.retryCount, this.canPurchase}, 7), null, false);
        // Starts at false so consumers never see null here.
        this.hasSubscription = stateIn(new FlowCombiner(new Flow[]{this.purchaseStatus, shareIn2}, 8), Boolean.FALSE, false);
        // The order of this array is the order the combine transform reads its inputs, so it must
        // not be changed.
        CombinedFlow uiStateFlow = new CombinedFlow(new Flow[]{this.canPurchase, this.purchaseStatus, ((Locale2Impl) purchaseStore).valueFlow, retryFlow, shareIn2, this.hasSubscription}, this, 0);
        l0_2 shareIn3 = stateIn(uiStateFlow, PurchaseUiState.INITIAL, false);
        this.uiState = shareIn3;
        // This flow runs through RefreshOnVisibleHandler, which clears the error when the result
        // is true.
        CombinedFlow visibilityFlow = new CombinedFlow(new Flow[]{sessionStore.flow(), this.error, this.hasSubscription}, this, 1);
        RefreshOnVisibleHandler observer = new RefreshOnVisibleHandler(this, null);
        q0_2.w(new v_2(visibilityFlow, observer, 4), getViewModelScope());
        // Side effects on subscription changes go through SwitchCollector mode 2.
        ScreenComposables.launchCollect(this.hasSubscription, getViewModelScope(), new SwitchCollector(this, 2));
    }

    static {
        TAG = AdLogConstants.logger;
    }

    @Override
    public final B0_2 getColorScheme() {
        // The first call here triggers the lazy creation.
        return (B0_2) this.billingState.getValue();
    }

    @Override
    public final B0_2 getUiState() {
        return this.uiState;
    }
}
