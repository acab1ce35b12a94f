package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.render.Render
import app.ui.button.renderButton

/**
 * The paywall in its [NativeTabs] state: its title and its action button (the texts the state
 * holds), the button running the state's purchase action.
 */
@Composable
fun renderPaywall(render: Render, state: NativeTabs, modifier: Modifier) {
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(state.subscriptionTitle.text.describe())
        renderButton(render, state.actionButton.buttonContent)
    }
}
