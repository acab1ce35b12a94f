/*
 * Supplier whose invoke gathers eleven flows and merges them with the view model's combineState.
 * The sources are the screen presenter, the account manager, the view model's stores, the artist
 * repository, the cache store and the analytics tracker. The merged flow becomes a state flow
 * starting from ProfileCuratorState.INITIAL. The view model provides most of the sources and also
 * both combineState and stateIn. Each call builds a new ArtistSectionFlow and calls combineState
 * and stateIn again.
 */
package app.profile;

import kotlin.jvm.functions.Function0;

import account.AccountManager;
import account.UserProfileSyncer;

import app.adapt.FlowAdapter;
import app.artist.AnalyticsTracker;
import app.artwork.ProfileImageManager;
import app.billing.sku.LoaderConfig;
import app.download4.DownloadRepository;
import app.flow8.ArtistRepository;
import app.flow8.ArtistSectionFlow;
import app.image.stream.FadeColors;
import app.rewardad.video.CacheStore;
import app.rewardad.video.VideoAdState;
import app.screen.ScreenPresenter;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public final class ProfileCuratorInvoker implements Function0 {
    public final AccountManager accountManager;
    /**
     * Holds the view model that supplies most of the sources plus combineState and stateIn.
     */
    public final ProfileViewModel dependencies;
    public final ArtistRepository artistRepository;
    public final LoaderConfig ServiceLocator;
    public final AnalyticsTracker SyncStatusTracker;
    public final ScreenPresenter screenPresenter;
    public final CacheStore userRepository;

    public ProfileCuratorInvoker(ProfileViewModel profileViewModel, ScreenPresenter screenPresenter, AccountManager accountManager, LoaderConfig loaderConfig, ArtistRepository artistRepository, CacheStore cacheStore, AnalyticsTracker analyticsTracker) {
        this.dependencies = profileViewModel;
        this.screenPresenter = screenPresenter;
        this.accountManager = accountManager;
        this.ServiceLocator = loaderConfig;
        this.artistRepository = artistRepository;
        this.userRepository = cacheStore;
        this.SyncStatusTracker = analyticsTracker;
    }

    @Override // Lh.Function0
    public final Object invoke() {
        StateFlow screenState = this.screenPresenter.getScreenState();
        // Casts assume concrete types: the account manager must be a UserProfileSyncer, the
        // settings store a ProfileImageManager, the download repository a DownloadRepository and
        // the cache store a VideoAdState, or a ClassCastException is thrown.
        SharedFlow changes = ((UserProfileSyncer) this.accountManager).changes;
        ProfileViewModel profileViewModel = this.dependencies;
        StateFlow settingsState = ((ProfileImageManager) profileViewModel.settingsStore).getState();
        FlowAdapter flowAdapter = this.ServiceLocator.adapter;
        // The artist section flow is built with null as its first argument, then adapted to a
        // Flow.
        ArtistSectionFlow artistSectionFlow = new ArtistSectionFlow(null, this.artistRepository);
        FlowAdapter artistFlow = new FlowAdapter(artistSectionFlow);
        SharedFlow scope = ((DownloadRepository) profileViewModel.downloadRepository).scope;
        // The same FadeColors instance is used twice: its dark fade brush joins the array, and its
        // current value is read below.
        FadeColors fadeColors = profileViewModel.contentColorManager;
        // Order in this array is the argument order combineState passes to the combiner, so
        // reordering entries changes which value each parameter gets.
        Flow[] flows = {screenState, changes, settingsState, flowAdapter, artistFlow, scope, fadeColors.getDarkFadeBrush(), profileViewModel.accountDataRepository.observe(), (StateFlow) ((VideoAdState) this.userRepository).mappedState.getValue(), this.SyncStatusTracker.getEvents(), profileViewModel.audioStateRepository.getPlaybackMonitor()};
        Flow flowOperator = profileViewModel.combineState(flows);
        // Current values are read here but not used further
        Object settingsValue = ((ProfileImageManager) profileViewModel.settingsStore).getState().getValue();
        Object fadeColor = fadeColors.getDarkFadeBrush().getValue();
        return profileViewModel.stateIn(flowOperator, ProfileCuratorState.INITIAL, false);
    }
}
