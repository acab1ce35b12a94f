/*
 * Combines the repository's primary state and the account profile flow into one CombinedFlow with
 * the value 15; accounts must be a UserProfileSyncer, or the cast throws ClassCastException.
 */
package app.state2;

import account.AccountManager;
import account.UserProfileSyncer;

import app.accountsync.Repository;

import app.flow2.CombinedFlow;

import kotlinx.coroutines.flow.Flow;

public final class CombinedState {
    public final CombinedFlow flows;

    public CombinedState(AccountManager accounts, Repository repository) {
        Flow[] sources = new Flow[] {
                repository.getPrimaryState(),
                ((UserProfileSyncer) accounts).profileFlow,
        };
        flows = new CombinedFlow(sources, 15);
    }
}
