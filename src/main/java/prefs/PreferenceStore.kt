package prefs

/** The preference store the DI resolves and hands to the reward repository (ModuleLambdas 0). */
interface PreferenceStore
