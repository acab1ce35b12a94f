package app.dataconsent;

import app.accountsync.Repository;

import app.artist.ScreenComposer;

import app.bucket.viewmodel.ScopedViewModel;

import app.feed.render.FeedDefaults;

import app.flow8.ArtistRepository;

import app.navigation.ColorSchemeProvider;

import app.purchase.KindSwitchFlow;

import app.signin.SignInFlow;

import app.transform.ArtistLibrary;

import app.flow12.B0_2;
import app.flow12.g0_2;
import app.flow12.j0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;

import providers.ComposeDefaultProvider;

import widget.state.StateSource;

/**
 * Exposes the data-consent settings screen as a state flow, rebuilt whenever the library changes
 * or any of the three preference flows emits.
 */
public final class DataConsentViewModel extends ScopedViewModel implements StateSource, ColorSchemeProvider {

    public final ScreenComposer dataConsentRepository;
    public final Repository preferences;
    public final Lazy viewStateFlow;
    public final l0_2 settingsFlow;

    public DataConsentViewModel(ArtistRepository accountCollectionRepository, ScreenComposer dataConsentRepository, Repository preferences) {
        super();
        this.dataConsentRepository = dataConsentRepository;
        this.preferences = preferences;
        // The label flow is created lazily on first getCurrentLabel call.
        this.viewStateFlow = LazyKt.lazy(new ComposeDefaultProvider(17));
        ArtistLibrary library = accountCollectionRepository.library;
        KindSwitchFlow artworkQualityFlow = new KindSwitchFlow(library.changes, 7);
        SignInFlow artworkQuality = new SignInFlow(artworkQualityFlow, 1);
        // The library changes start as null until the first emission arrives.
        l0_2 state = this.stateIn(artworkQuality, null, false);
        j0_2 secondaryState = preferences.getSecondaryState();
        B0_2 loadingState = preferences.getLoadingFlow();
        j0_2 primaryState = preferences.getPrimaryState();
        ConsentSettingsSuspend settingsTransform = new ConsentSettingsSuspend(this, null);
        // The order must match the parameter order of ConsentSettingsSuspend.a: the list first,
        // then the three flags.
        Flow[] flows = {state, secondaryState, loadingState, primaryState};
        g0_2 combined = new g0_2(flows, settingsTransform);

        // Reads the current value once; it is not used afterwards.
        List itemsState = (List) state.getValue();
        // The initial value is built with the same arguments the transform uses, so the first
        // state matches the state that later emissions produce.
        this.settingsFlow = this.stateIn(combined, dataConsentRepository.buildSettingsScreen(preferences.getSecondaryState(), preferences.getLoadingFlow(), preferences.getPrimaryState(), q0_2.c(Boolean.FALSE), false, FeedDefaults.INSTANCE), false);
    }

	@Override
	public final B0_2 getCurrentLabel() {
		return (B0_2) this.viewStateFlow.getValue();
	}

	@Override
	public final B0_2 getViewState() {
		return this.settingsFlow;
	}

}
