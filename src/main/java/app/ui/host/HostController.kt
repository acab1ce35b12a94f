package app.ui.host

/**
 * The host controller the DI builds with no arguments (`single { HostController() }`) and hands
 * the artist screen's click registry as its [Clock] (`app.artist.ScreenRegistry.clock`); nothing
 * reads a member of it.
 */
class HostController : Clock
