package app.modules

/** Touched by SingleDefinition 0, 8 and 10 so that it is initialised before they resolve anything; it holds nothing. */
object AppContainer
