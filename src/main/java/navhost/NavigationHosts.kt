package navhost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.navigation.ConfigUpdate
import kotlinx.coroutines.flow.SharedFlow

/** The navigation hosts a window's screens are shown in. */
object NavigationHosts {
    /**
     * Shows the screen of [argument] in [modifier] (the whole window when null) and moves to each
     * argument [arguments] emits. The screens' contents are registered by the app's navigation
     * graph (`app/feed/NavHostLambda.kt`); the host draws the frame of the current one.
     */
    @JvmStatic
    @Composable
    fun NavHost(argument: ConfigUpdate, modifier: Modifier?, arguments: SharedFlow<ConfigUpdate>) {
        var current by remember(argument) { mutableStateOf(argument) }
        LaunchedEffect(arguments) {
            arguments.collect { current = it }
        }
        key(current) {
            Box(modifier ?: Modifier.fillMaxSize())
        }
    }
}
