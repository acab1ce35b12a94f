/*
 * Builds the composable bodies for the data consent, settings and debug screens, and all three
 * follow the same sequence. Each one gets its view model through the shared factory and registers
 * its route's color scheme flow, falling back to a default. It then renders the view model's state
 * flow with the given render and modifier.
 */
package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dataconsent.DataConsentViewModel
import app.debug.DebugViewModel
import app.navigation.ColorSchemeProvider
import app.navigation.DataConsentRoute
import app.navigation.DebugRoute
import app.navigation.DefaultColor as NoNavState
import app.navigation.ScreenControllerRegistry as RouteRegistry
import app.navigation.SettingsRoute.SETTINGS as SettingsRoute
import app.render.Render
import app.settings3.SettingsViewModel
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory as ViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow

internal fun dataConsentScreenLambda(
    viewModelFactory: ViewModelFactory,
    routeRegistry: RouteRegistry,
    render: Render,
    modifier: Modifier
): (AnimatedContentScope, String?, Composer, Int) -> Unit = compiledScreen {
    // viewModel returns the instance already held by the current ViewModelStoreOwner, and the
    // factory creates one only when none exists, so the state survives recomposition.
    val scopedViewModel = viewModel<DataConsentViewModel>(factory = viewModelFactory)
    // Screens that do not provide their own navigation state get a fixed default one.
    val colorSchemeValue = (scopedViewModel as? ColorSchemeProvider)?.getColorScheme()
        ?: MutableStateFlow(NoNavState)
    routeRegistry.register(DataConsentRoute, colorSchemeValue)
    val datacollecstate = scopedViewModel.settingsFlow
    ScreenRenderers.renderScreen(
        render = render,
        state = datacollecstate,
        modifier = modifier
    )
}

/**
 * Same sequence as the data consent screen, for the settings route and SettingsViewModel.uiState.
 */
internal fun settingsScreenLambda(
    viewModelFactory: ViewModelFactory,
    routeRegistry: RouteRegistry,
    render: Render,
    modifier: Modifier
): (AnimatedContentScope, String?, Composer, Int) -> Unit = compiledScreen {
    val scopedViewModel = viewModel<SettingsViewModel>(factory = viewModelFactory)
    // A view model supplies its own scheme only if it implements ColorSchemeProvider; otherwise a
    // new default flow is built.
    val colorSchemeValue = (scopedViewModel as? ColorSchemeProvider)?.getColorScheme()
        ?: MutableStateFlow(NoNavState)
    routeRegistry.register(SettingsRoute, colorSchemeValue)
    val settingsViewModel = scopedViewModel.uiState
    ScreenRenderers.renderScreen(
        render = render,
        state = settingsViewModel,
        modifier = modifier
    )
}

/**
 * Same sequence for the debug route, rendering DebugViewModel.uiState.
 */
internal fun debugScreenLambda(
    viewModelFactory: ViewModelFactory,
    routeRegistry: RouteRegistry,
    render: Render,
    modifier: Modifier
): (AnimatedContentScope, String?, Composer, Int) -> Unit = compiledScreen {
    // Scoped like the others, so the same debug model is reused for as long as its owner lives.
    val scopedViewModel = viewModel<DebugViewModel>(factory = viewModelFactory)
    val colorSchemeValue = (scopedViewModel as? ColorSchemeProvider)?.getColorScheme()
        ?: MutableStateFlow(NoNavState)
    routeRegistry.register(DebugRoute, colorSchemeValue)
    val settingsState = scopedViewModel.uiState
    ScreenRenderers.renderScreen(
        render = render,
        state = settingsState,
        modifier = modifier
    )
}
