package app.profile;

import Lh.Function0;

import account.AccountManager;
import account.UserProfileSyncer;

import app.adapt.FlowAdapter;
import app.artist.AnalyticsTracker;
import app.artwork.ArtworkStateHolder;
import app.billing.sku.LoaderConfig;
import app.download4.DownloadRepository;
import app.flow2.FlowOperator;
import app.flow8.ArtistRepository;
import app.flow8.ArtistSectionFlow;
import app.image.stream.FadeColors;
import app.rewardad.video.CacheStore;
import app.rewardad.video.VideoAdState;
import app.screen.ScreenPresenter;

import app.flow12.B0_2;
import app.flow12.Flow;
import app.flow12.l0_2;

public final class ProfileCuratorInvoker implements Function0 {
    public final AccountManager accountManager;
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
        B0_2 screenState = this.screenPresenter.getScreenState();
        l0_2 changes = ((UserProfileSyncer) this.accountManager).changes;
        ProfileViewModel profileViewModel = this.dependencies;
        B0_2 settingsState = ((ArtworkStateHolder) profileViewModel.settingsStore).getState();
        FlowAdapter flowAdapter = this.ServiceLocator.adapter;
        ArtistSectionFlow artistSectionFlow = new ArtistSectionFlow(null, this.artistRepository);
        FlowAdapter artistFlow = new FlowAdapter(artistSectionFlow);
        l0_2 scope = ((DownloadRepository) profileViewModel.downloadRepository).scope;
        FadeColors fadeColors = profileViewModel.contentColorManager;
        // Order in this array is the argument order FlowOperator passes to the combiner, so
        // reordering entries changes which value each parameter gets.
        Flow[] flows = {screenState, changes, settingsState, flowAdapter, artistFlow, scope, fadeColors.getDarkFadeBrush(), profileViewModel.accountDataRepository.observe(), (B0_2) ((VideoAdState) this.userRepository).stateDelegate.getValue(), this.SyncStatusTracker.getEvents(), profileViewModel.audioStateRepository.playbackMonitor};
        FlowOperator flowOperator = new FlowOperator(2, flows, profileViewModel);
        // Current values are read here but not used further
        V.i_2 settingsValue = (V.i_2) ((ArtworkStateHolder) profileViewModel.settingsStore).getState().getValue();
        long fadeColor = ((T.a_2) fadeColors.getDarkFadeBrush().getValue()).a;
        // Starts from ProfileCuratorState.INITIAL until the combined flows emit.
        return profileViewModel.stateOf(flowOperator, ProfileCuratorState.INITIAL, false);
    }
}
