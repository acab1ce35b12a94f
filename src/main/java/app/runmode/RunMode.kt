package app.runmode

/** How the app runs: as itself, or under tests. */
enum class RunMode { App, Test }
