package app.tracking

/** The app's tracker: the DI builds one (SingleDefinitionFactory3 kind 6) and serves the shared [instance] (kind 18). */
class Tracker {
    companion object {
        /** The shared tracker; not the one the DI's kind 6 builds. */
        @JvmStatic
        val instance: Tracker = Tracker()
    }
}
