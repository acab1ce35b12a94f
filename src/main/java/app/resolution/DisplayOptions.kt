package app.resolution

/**
 * The display options the DI creates once (`single { DisplayOptions() }`) and hands to
 * `ArtistsCatalog`, `FeatureComponent`, `IconFactory` and `app.flow8.StateHolder`; none of them
 * reads a member of it, so it carries none.
 */
class DisplayOptions
