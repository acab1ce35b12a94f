/*
 * Factory that builds a new ProfileViewModel each time it is invoked. It combines dependencies
 * read from a HomeViewModel with four that are passed in at construction. The settings state is
 * read from the view model at invoke time, so each profile model starts from the value current at
 * that moment, not one captured when this provider was made.
 */
package app.home;

import app.artist.ScreenComposer;
import app.artist.AnalyticsTracker;

import app.flow8.ArtistRepository;

import app.billing.sku.LoaderConfig;

import app.screen.ScreenPresenter;

import auth.signin.SignInViewModel;

import app.accountsync.Repository;

import app.rewardad.video.CacheStore;

import app.artwork.ArtworkGateway;

import app.download4.ShareTarget;

import app.image.stream.FadeColors;

import app.store.StoreLauncher;

import app.profile.ProfileViewModel;

import account.AccountManager;

import kotlin.jvm.functions.Function0;

public final class ContentStateProvider implements Function0 {
    public final HomeViewModel source;
    /**
     * This field and the next three do not come from the view model. The creator supplies them,
     * and invoke passes them through unchanged.
     */
    public final AccountManager context;
    public final ArtworkGateway gateway;
    public final LoaderConfig prefs;
    public final AnalyticsTracker scope;

    public ContentStateProvider(HomeViewModel source, AccountManager context, ArtworkGateway gateway, LoaderConfig prefs, AnalyticsTracker scope) {
        this.source = source;
        this.context = context;
        this.gateway = gateway;
        this.prefs = prefs;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.source;
        ScreenPresenter appStateManager = viewModel.appStateManager;
        SignInViewModel settingsState = (SignInViewModel)viewModel.settingsState.getValue();
        AnalyticsTracker scope = this.scope;
        Repository accountDataRepository = viewModel.accountDataRepository;
        CacheStore sunsetManager = viewModel.sunsetManager;
        ArtistRepository contentRepository = viewModel.contentRepository;
        AccountManager context = this.context;
        ArtworkGateway gateway = this.gateway;
        ShareTarget messageBarManager = viewModel.messageBarManager;
        ScreenComposer viewStateFactory = viewModel.viewStateFactory;
        LoaderConfig prefs = this.prefs;
        FadeColors contentColorManager = viewModel.contentColorManager;
        StoreLauncher systemNavigator = viewModel.systemNavigator;
        // Arguments are positional and must keep the ProfileViewModel constructor's order:
        // contentRepository is second, context third, and scope tenth, between the color manager
        // and the system navigator.
        return new ProfileViewModel(
                        appStateManager, contentRepository, context, gateway, settingsState, messageBarManager, viewStateFactory, prefs, contentColorManager, scope, systemNavigator, accountDataRepository, sunsetManager
        );
    }
}
