package app.bucket.flow

/**
 * The role under which the DI hands out the start-up [SettingsViewModel] (`MainActivityDependency`
 * kind 6; the view-model factory passes it on to the navigator): `MainActivity` casts it to the
 * view model, so it declares no members of its own.
 */
interface BucketFlow
