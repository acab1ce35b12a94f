package app.navigation2

import app.state.AppState

/** The navigator over the app state (SingleDefinitionFactory3 kind 13). */
class Navigator(val state: AppState)
