package app.navigation.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenArgumentParser
import app.navigation.ScreenControllerRegistry
import app.navigation.WallpaperRoute
import app.navigation.WallpaperShowcaseScreenArgument
import app.render.Render
import app.showcase2.WallpaperShowcaseViewModel
import app.ui.render.ScreenRenderers
import app.viewmodel2.StateViewModelFactory
import extras.ScreenArgumentKeys

/**
 * The wallpaper showcase's destination ([WallpaperRoute]), in the steps of the graph's other
 * screens (`ComposableScreen`): its argument decoded and handed to the [factory]'s
 * [WallpaperShowcaseViewModel], its colour scheme registered under the route, its state rendered.
 */
fun wallpaperShowcaseScreen(factory: StateViewModelFactory, routeRegistry: ScreenControllerRegistry, renderer: Render, modifier: Modifier): ComposableLambda =
    composableLambdaInstance(-1042318519, true, compiledScreen { argument ->
        val args = MutableCreationExtras()
        args[ScreenArgumentKeys.wallpaperShowcase] = ScreenArgumentParser.parseScreenArgument(argument!!) as WallpaperShowcaseScreenArgument
        val viewModel = viewModel<WallpaperShowcaseViewModel>(factory = factory, extras = args)
        routeRegistry.register(WallpaperRoute, viewModel.colorScheme)
        ScreenRenderers.renderScreen(renderer, viewModel.flow(), modifier)
    })
