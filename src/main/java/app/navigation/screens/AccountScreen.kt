package app.navigation.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountViewModel
import app.navigation.AccountRoute
import app.navigation.ColorSchemeProvider
import app.navigation.DefaultColor
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account screen's destination ([AccountRoute], no argument), in the steps of the graph's other
 * screens (`ComposableScreen`): the [factory]'s [AccountViewModel], its colour scheme (the idle one,
 * as it provides none) registered under the route, its state rendered.
 */
fun accountScreen(factory: StateViewModelFactory, routeRegistry: ScreenControllerRegistry, renderer: Render, modifier: Modifier): ComposableLambda =
    composableLambdaInstance(-1913374211, true, compiledScreen {
        val viewModel = viewModel<AccountViewModel>(factory = factory)
        routeRegistry.register(AccountRoute, if (viewModel is ColorSchemeProvider) viewModel.colorScheme else MutableStateFlow(DefaultColor))
        ScreenRenderers.renderScreen(renderer, viewModel.flow(), modifier)
    })
