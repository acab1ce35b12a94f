package app.di

import app.flavor.BuildFlavor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The build flavor the definitions read (AppSingleDefinitions kind 19, DefinitionDispatcher3 kinds 25-28); the app's own build is [BuildFlavor.App]. */
object AppContainer {
    val flavorHolder = MutableStateFlow(BuildFlavor.App)

    val environment: StateFlow<BuildFlavor> get() = flavorHolder
}
