package app.flavor

/** The app's build flavor; real device data is read only in [App] (DefinitionFactory3 kind 25). */
enum class BuildFlavor { App }
