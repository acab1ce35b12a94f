package app.state

/** The app state the navigator holds (SingleDefinitionFactory3 kind 13); only resolved and handed on. */
interface AppState
