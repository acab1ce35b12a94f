package preferences

/** The default [PreferenceSchema] (the licence cache stub's, ModuleDefinition kind 2). */
enum class PreferenceDefaults : PreferenceSchema {
    DEFAULTS,
}
