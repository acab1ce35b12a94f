/*
 * Builds the composable bodies for the index screen and for carousel pager pages. The index body
 * registers the index route's color scheme flow and then renders the home view model's UI state.
 * Each pager page picks its item by wrapping the page index.
 */
package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import app.navigation.ColorSchemeProvider
import app.navigation.IndexRoute.INDEX as IndexRoute
import app.navigation.DefaultColor as NoNavState
import app.navigation.ScreenControllerRegistry as RouteRegistry
import app.render.Render
import app.ui.render.ScreenRenderers
import app.ui.screen.ScreenComposables
import carousel.CarouselPageViewState
import carousel.CarouselViewSpec
import kotlinx.coroutines.flow.MutableStateFlow

internal fun screenContentLambda(
    accountViewModel: HomeViewModel,
    routeRegistry: RouteRegistry,
    render: Render,
    contentModifier: Modifier
): (AnimatedContentScope, String?, Composer, Int) -> Unit = compiledScreen {
    // Screens that do not provide their own navigation state get a fixed default one.
    val colorSchemeValue = (accountViewModel as? ColorSchemeProvider)?.getColorScheme()
        ?: MutableStateFlow(NoNavState)
    // The flow registered here is either the view model's own scheme or a new default flow,
    // created each time this body runs.
    routeRegistry.register(IndexRoute, colorSchemeValue)
    val indexState = accountViewModel.getUiState()
    ScreenRenderers.renderScreen(
        render = render,
        state = indexState,
        modifier = contentModifier
    )
}

/**
 * Precondition: pages must not be empty, because a size of zero makes the modulo throw. Example:
 * with three pages, pager page 7 shows item 7 % 3 = 1, while index still receives 7 and itemCount
 * receives 3.
 */
internal fun pagerPageLambda(
    pages: ArrayList<CarouselPageViewState>,
    render: Render,
    viewSpec: CarouselViewSpec,
    pagerState: PagerState
): @Composable PagerScope.(Int) -> Unit = { page ->
    // The pager may report more pages than items, so the index wraps around.
    val pageViewState = pages[page % pages.size]
    ScreenComposables.renderMediaItem(
        pagerScope = this,
        render = render,
        viewSpec = viewSpec,
        index = page,
        pagerState = pagerState,
        pageViewState = pageViewState,
        itemCount = pages.size
    )
}
