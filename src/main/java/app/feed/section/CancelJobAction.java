/*
 * Callback whose kind code, fixed at construction, picks one action on an AppNavigator. Kinds 0
 * and 1 call onShow. Kind 2 passes the current navigation value, in a one-element list, to q0_2.c.
 * Kind 3 combines the window frame with the navigation store and hands the result to the
 * navigator's stateIn. Any other kind tears down the pending screen. Kinds 2 and 3 return what
 * those calls give; all other kinds return Unit.
 */
package app.feed.section;

import app.artist.WindowFrameHolder;

import app.factory.Destroyable;

import app.feature.CombinedFlow;

import app.navigation2.NavigationStore;

import app.screen.AppNavigator;

import app.util.CommonUtils2;

import app.flow12.D0_2;
import app.flow12.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class CancelJobAction implements Function0 {
    public final int kind;
    public final AppNavigator owner;

    public CancelJobAction(AppNavigator appNavigator, int kind) {
        this.kind = kind;
        this.owner = appNavigator;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppNavigator appNavigator = this.owner;
        switch (this.kind) {
            case 0:
                appNavigator.onShow();
                return unit;
            case 1:
                appNavigator.onShow();
                return unit;
            case 2:
                Object value = ((D0_2) appNavigator.getSessionViewModel().navigationFlow.value).getValue();
                return q0_2.c(CommonUtils2.singletonListOf(value));
            case 3:
                // settings.value must be a WindowFrameHolder and its frame a StateFlow, or the
                // casts throw; the combined flow uses code 21 and is passed with Boolean.FALSE and
                // false.
                return appNavigator.stateIn(new CombinedFlow(new Flow[]{(StateFlow) ((WindowFrameHolder) appNavigator.settings.value).windowFrame.getValue(), ((NavigationStore) appNavigator.navigationStore).flow}, 21), Boolean.FALSE, false);
            default:
                D0_2 settingFlow = appNavigator.pendingScreenState;
                // Teardown runs unless the pending screen state, the screen job and the
                // destroyable are all already null; e.g. with only a job left, that job is still
                // cancelled and the rest reset.
                if (!(settingFlow.getValue() == null && appNavigator.screenJob == null && appNavigator.destroyable == null)) {
                    settingFlow.j(null);
                    Job cancellableJob = appNavigator.screenJob;
                    // Separate null checks let teardown proceed when only some of the parts exist.
                    if (cancellableJob != null) {
                        cancellableJob.cancel(null);
                    }
                    // Clearing the fields after cancel and destroy keeps a repeat call from
                    // cancelling or destroying the same objects again.
                    appNavigator.screenJob = null;
                    Destroyable destroyable = appNavigator.destroyable;
                    if (destroyable != null) {
                        destroyable.destroy();
                    }
                    appNavigator.destroyable = null;
                    D0_2 settingFlow2 = appNavigator.pendingArgs;
                    // A stored pending callback, if present, is run once before j(null) is called
                    // on its holder.
                    Function0 function0 = (Function0) settingFlow2.getValue();
                    if (function0 != null) {
                        function0.invoke();
                    }
                    settingFlow2.j(null);
                }
                return unit;
        }
    }
}
