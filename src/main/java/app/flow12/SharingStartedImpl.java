/*
 * Two sharing strategies chosen by kind. Kind 0 returns a flow built from SharingState.START. Any
 * other kind returns a flow driven by a ShareInAction in the given scope. toString names the two
 * as Eagerly and Lazily.
 */
package app.flow12;

import app.adapt.FlowAdapter;
import flows.CoroutineScope;

public final class SharingStartedImpl implements SharingStrategy {
    public final int kind;

    public SharingStartedImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public Flow command(CoroutineScope scope) {
        switch (kind) {
            case 0:
                return new FlowAdapter


                        (SharingState.START,
                        27);
            default:
                // The scope passed to command is handed to the action, so each call gets its own
                // flow.
                ShareInAction action = new ShareInAction(scope, null);
                return new FlowAdapter(action);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
