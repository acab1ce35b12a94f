package app.ui.state

import alert.AppConfigState

/**
 * The app configuration's state the DI builds with no arguments (DefinitionFactory kind 3) and
 * hands to the root navigator as its [AppConfigState]; no member of it is read.
 */
class UiState : AppConfigState
