package app.signin2;

import base.Unit;
import app.flow12.SettingFlow;
import functions.Function0;
import launching.Coroutines;

/**
 * Kind 0 only sets loading; any other kind sets refreshing and starts the refresh coroutine.
 */
public final class ToggleAction implements Function0 {
    public final int kind;
    public final SignInViewModel viewModel;

    public ToggleAction(SignInViewModel signInViewModel, int i) {
        this.kind = i;
        this.viewModel = signInViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SignInViewModel signInViewModel = this.viewModel;
                SettingFlow settingFlow = signInViewModel.isLoading;
                Boolean bool = Boolean.TRUE;
                // Loading is set to true here and is not cleared by this action.
                settingFlow.setValue(null, bool);
                return Unit.INSTANCE;
            default:
                SignInViewModel signInViewModel2 = this.viewModel;
                // Refreshing is raised before the launch so the flag is already on when the
                // coroutine starts.
                signInViewModel2.isRefreshing.setValue(null, Boolean.TRUE);
                // computed but never read
                int mask = 5 ^ 3;
                // The final 3 is the defaults mask for the two null arguments.
                Coroutines.launch$default(signInViewModel2.getViewModelScope(), null, null, new SignInContinuation(signInViewModel2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
