package app.flavor

/** The build the app runs as: the app itself, or a test build ([Test] asks for test scopes and stand-ins). */
enum class BuildFlavor { App, Test }
