/*
 * Holds the data-consent screen state. A list flow derived from the account library's changes is
 * combined with three preference state flows through ConsentSettingsSuspend. The result becomes
 * settingsFlow, seeded with a screen built from the same preference flows, while a lazily created
 * state flow supplies the color scheme.
 */
package app.dataconsent;

import app.accountsync.Repository;

import app.artist.ScreenComposer;

import app.bucket.viewmodel.ScopedViewModel;

import app.feed.render.FeedDefaults;

import app.flow8.ArtistRepository;

import app.navigation.ColorSchemeProvider;
import app.navigation.TranslucentStatusBar;

import app.purchase.KindSwitchFlow;

import app.signin.SignInFlow;

import app.transform.ArtistLibrary;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;

import widget.state.StateSource;

public final class DataConsentViewModel extends ScopedViewModel implements StateSource, ColorSchemeProvider {

    public final ScreenComposer dataConsentRepository;
    public final Repository preferences;
    public final Lazy viewStateFlow;
    public final StateFlow settingsFlow;

    public DataConsentViewModel(ArtistRepository accountCollectionRepository, ScreenComposer dataConsentRepository, Repository preferences) {
        super();
        this.dataConsentRepository = dataConsentRepository;
        this.preferences = preferences;
        // Created on the first getColorScheme call, starting from a TranslucentStatusBar built
        // with null.
        this.viewStateFlow = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(new TranslucentStatusBar(null)));
        ArtistLibrary library = accountCollectionRepository.library;
        // Two wrapping stages turn the library's change stream into the flow that state holds.
        KindSwitchFlow artworkQualityFlow = new KindSwitchFlow(library.changes, 7);
        SignInFlow artworkQuality = new SignInFlow(artworkQualityFlow, 1);
        // Uses null as the starting value.
        StateFlow state = this.stateIn(artworkQuality, null, false);
        StateFlow secondaryState = preferences.getSecondaryState();
        StateFlow loadingState = preferences.getLoadingFlow();
        StateFlow primaryState = preferences.getPrimaryState();
        ConsentSettingsSuspend settingsTransform = new ConsentSettingsSuspend(this, null);
        Flow[] flows = {state, secondaryState, loadingState, primaryState};
        // Order matters: ConsentSettingsSuspend takes the first value as a List and unboxes the
        // next three as Booleans, so the three preference flows must emit Booleans.
        Flow combined = FlowKt.combine(flows[0], flows[1], flows[2], flows[3], settingsTransform);

        List itemsState = (List) state.getValue();
        // Seeding with the same buildSettingsScreen call the transform makes gives subscribers a
        // screen before combine has emitted.
        this.settingsFlow = this.stateIn(combined, dataConsentRepository.buildSettingsScreen((StateFlow) preferences.getSecondaryState(), (Flow) preferences.getLoadingFlow(), (StateFlow) preferences.getPrimaryState(), StateFlowKt.MutableStateFlow(Boolean.FALSE), false, FeedDefaults.INSTANCE), false);
    }

	@Override
	public final StateFlow getColorScheme() {
		// Reading the Lazy creates the flow on first use and returns that same instance
		// afterwards.
		return (StateFlow) this.viewStateFlow.getValue();
	}

	@Override
	public final StateFlow flow() {
		return this.settingsFlow;
	}

}
