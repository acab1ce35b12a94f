package app.navigation2

/**
 * The navigation logger the start-up view model holds (`app.bucket.flow.SettingsViewModel`'s
 * `logger`), which the DI resolves as `NavigationState` (DefinitionFactory kinds 8 and 22); nothing
 * reads a member of it.
 */
interface NavigationLogger
