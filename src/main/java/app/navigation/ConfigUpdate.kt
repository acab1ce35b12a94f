package app.navigation

/**
 * Base of every screen argument: what a navigation to a screen carries (the screen and its
 * parameters). Each screen's argument subclasses it.
 */
abstract class ConfigUpdate
