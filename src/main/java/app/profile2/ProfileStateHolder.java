/*
 * Builds one profile StateFlow by combining five sources through FlowCollection: the player
 * snapshot's action label, the profile syncer's changes and three preference flows. It also owns a
 * fresh OnboardingSettings instance.
 */
package app.profile2;

import app.flow2.FlowCollection;

import app.accountsync.Repository;

import account.AccountManager;
import account.UserProfileSyncer;

import app.settings8.PlayerSnapshot;

import app.screen.ScreenPresenter;

import kotlinx.coroutines.flow.StateFlow;
import app.flow12.SettingStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ProfileStateHolder {

    public final PlayerSnapshot app;
    public final StateFlow state;
    /** The home onboarding's settings, as the home screen's view models read and write them. */
    public final OnboardingSettings settings = new OnboardingSettings();

    public ProfileStateHolder(PlayerSnapshot app,
                              ScreenPresenter musicPlayer,
                              AccountManager profileRepo,
                              Repository preferences,
                              CoroutineScope scope) {
        this.app = app;
        // Each source's array slot fixes its position in the combination, so reordering changes
        // what each position receives.
        Flow[] flows = new Flow[5];
        flows[0] = this.app.getActionLabel();
        // profileRepo must be a UserProfileSyncer at runtime; otherwise the constructor throws
        // ClassCastException.
        Flow profileState = ((UserProfileSyncer)profileRepo).changes;
        flows[1] = profileState;
        SettingStateFlow colorScheme = preferences.getSecondaryState();
        flows[2] = colorScheme;
        StateFlow loadingFlow = preferences.getLoadingFlow();
        flows[3] = loadingFlow;
        SettingStateFlow navigationState = preferences.getPrimaryState();
        flows[4] = navigationState;
        // Sharing starts while subscribed and the initial value is null until the first combined
        // value arrives.
        this.state = FlowKt.stateIn(new FlowCollection(flows, 17), scope,
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
    }
}
