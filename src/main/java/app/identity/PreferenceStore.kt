package app.identity

/**
 * The app's preference store as the DI hands it out; its settings schema implements it.
 */
interface PreferenceStore
