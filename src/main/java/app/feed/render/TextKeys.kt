package app.feed.render

/**
 * The string keys a screen has asked for, in the order first registered; a key is registered
 * before its text is looked up (the welcome screen's "join").
 */
object TextKeys {
    private val registered = LinkedHashSet<String>()

    val keys: Set<String>
        get() = synchronized(registered) { registered.toSet() }

    fun register(key: String) {
        synchronized(registered) { registered.add(key) }
    }
}
