package app.signin2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dataconsent.DataConsentViewModel
import app.render.Render
import app.resolution.Network2
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory
import org.koin.core.context.GlobalContext
import onboarding.SignUpStep

/**
 * The first-run screen in its [SuccessState]: at the sign-up step the welcome title and a continue
 * button running the screen's view model's [SignInViewModel.actions] (which moves it to the data
 * consent step), at the data consent step the data-consent screen (its view model from the screens'
 * view-model factory, its state drawn through the app's render). The texts are the app's strings;
 * the view models are the ones the screen's destination holds.
 */
@Composable
fun renderFirstRun(state: SuccessState, modifier: Modifier) {
    val strings = GlobalContext.get().get<Network2>()
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        if (state.screen == SignUpStep.SignUp) {
            val viewModel = viewModel<SignInViewModel>()
            Text(strings.getString("welcomeToPanels"))
            Button({ viewModel.actions.invoke() }) { Text(strings.getString("continue")) }
        } else {
            val dataConsent = viewModel<DataConsentViewModel>(factory = GlobalContext.get().get<StateViewModelFactory>())
            ScreenRenderers.renderScreen(GlobalContext.get().get<Render>(), dataConsent.flow(), Modifier)
        }
    }
}
