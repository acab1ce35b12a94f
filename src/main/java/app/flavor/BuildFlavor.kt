package app.flavor

/** The app's build flavors: the store app and the test build. */
enum class BuildFlavor {
    App,
    Test,
}
