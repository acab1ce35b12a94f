/*
 * A no-argument callback bound to a SignInViewModel, where kind picks the effect. Kind 0 turns the
 * loading flag on. Any other kind turns the refreshing flag on and launches a DelayedSignInReset
 * coroutine in the view model's scope.
 */
package app.signin2;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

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
                MutableStateFlow settingFlow = signInViewModel.isLoading;
                Boolean bool = Boolean.TRUE;
                settingFlow.setValue(bool);
                return Unit.INSTANCE;
            default:
                SignInViewModel signInViewModel2 = this.viewModel;
                // The flag is set before the launch, so observers see refreshing before the
                // coroutine starts.
                signInViewModel2.isRefreshing.setValue(Boolean.TRUE);
                // computed but never read
                int mask = 5 ^ 3;
                // Launched with the default context and start.
                BuildersKt.launch(signInViewModel2.getViewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedSignInReset(signInViewModel2));
                return Unit.INSTANCE;
        }
    }
}
