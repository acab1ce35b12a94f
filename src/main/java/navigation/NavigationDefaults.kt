package navigation

/** The navigation defaults the DI serves as they are (SingleDefinitions3 kind 8); they hold nothing. */
object NavigationDefaults
