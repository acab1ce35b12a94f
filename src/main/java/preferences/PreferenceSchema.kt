package preferences

/** The schema of the settings a settings-backed cache keeps (ModuleDefinition kinds 13, 19, 24); nothing reads a member of it. */
interface PreferenceSchema
