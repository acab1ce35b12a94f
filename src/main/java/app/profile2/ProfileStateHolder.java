package app.profile2;

import app.flow2.FlowCollection;

import app.accountsync.Repository;

import account.AccountManager;
import account.UserProfileSyncer;

import app.settings8.PlayerSnapshot;

import app.screen.ScreenPresenter;

import app.flow12.B0_2;
import app.flow12.j0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Profile screen state built from five sources and shared in the given scope.
 */
public final class ProfileStateHolder {

    public final PlayerSnapshot app;
    public final l0_2 state;

    public ProfileStateHolder(PlayerSnapshot app,
                              ScreenPresenter musicPlayer,
                              AccountManager profileRepo,
                              Repository preferences,
                              CoroutineScope scope) {
        this.app = app;
        // Slots 0 to 4 are positional inputs for FlowCollection variant 17; reordering them
        // changes its meaning.
        Flow[] flows = new Flow[5];
        flows[0] = this.app.getActionLabel();
        Flow profileState = ((UserProfileSyncer)profileRepo).changes;
        flows[1] = profileState;
        j0_2 colorScheme = preferences.getSecondaryState();
        flows[2] = colorScheme;
        B0_2 loadingFlow = preferences.getLoadingFlow();
        flows[3] = loadingFlow;
        j0_2 navigationState = preferences.getPrimaryState();
        flows[4] = navigationState;
        // Sharing starts with t0_2.a(3, 0L) and the initial value is null until the first combined
        // value arrives.
        this.state = q0_2.A(new FlowCollection(flows, 17), scope,
                t0_2.a(3, 0L), null);
    }
}
