package app.navigation.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.artist2.AllArtistsViewModel
import app.navigation.ArtistsRoute
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory

/**
 * The all-artists screen's destination ([ArtistsRoute], no argument), in the steps of the graph's
 * other screens (`ComposableScreen`): the [factory]'s [AllArtistsViewModel], its colour scheme
 * registered under the route, its state rendered.
 */
fun artistsScreen(factory: StateViewModelFactory, routeRegistry: ScreenControllerRegistry, renderer: Render, modifier: Modifier): ComposableLambda =
    composableLambdaInstance(1275489118, true, compiledScreen {
        val viewModel = viewModel<AllArtistsViewModel>(factory = factory)
        routeRegistry.register(ArtistsRoute, viewModel.colorScheme)
        ScreenRenderers.renderScreen(renderer, viewModel.uiState, modifier)
    })
