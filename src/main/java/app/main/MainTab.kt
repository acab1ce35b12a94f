package app.main

/** The tabs of the main screen. */
enum class MainTab {
    Home,
    Explore,
    Account,
}
