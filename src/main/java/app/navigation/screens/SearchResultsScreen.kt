package app.navigation.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ColorSchemeProvider
import app.navigation.DefaultColor
import app.navigation.ScreenControllerRegistry
import app.navigation.SearchResultsRoute
import app.render.Render
import app.search.SearchResultsViewModel
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search results' destination ([SearchResultsRoute], no argument), in the steps of the graph's
 * other screens (`ComposableScreen`): the [factory]'s [SearchResultsViewModel], its colour scheme
 * (the idle one, as it provides none) registered under the route, its state rendered.
 */
fun searchResultsScreen(factory: StateViewModelFactory, routeRegistry: ScreenControllerRegistry, renderer: Render, modifier: Modifier): ComposableLambda =
    composableLambdaInstance(-1350275338, true, compiledScreen {
        val viewModel = viewModel<SearchResultsViewModel>(factory = factory)
        routeRegistry.register(SearchResultsRoute.SEARCH_RESULTS, if (viewModel is ColorSchemeProvider) viewModel.colorScheme else MutableStateFlow(DefaultColor))
        ScreenRenderers.renderScreen(renderer, viewModel.flow(), modifier)
    })
