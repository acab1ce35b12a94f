package app.artwork

import theme.ThemeProvider

/**
 * The type the DI (app.modules.ModuleLambda) binds the profile artwork as (SingleDefinitions kind
 * 11 builds it, an [ArtworkLoader]). The DI hands it on as it is where the root navigator takes a
 * [ThemeProvider], the click registry [Permissions] and the account view model its artwork store.
 */
interface ArtworkSource : ThemeProvider, Permissions
