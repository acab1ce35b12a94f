package app.resolution

/**
 * The source of the texts the DI hands to `SettingsRegistry`, `ArtistsCatalog`, `FeatureComponent`,
 * `IconFactory` and `app.flow8.StateHolder`: those that read it cast it to the string table
 * [Network2] (`getString(key)`, `closeLabel()`...), so the table is one.
 */
interface DisplayOptions
