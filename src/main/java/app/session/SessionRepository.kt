package app.session

/** The session the artist repository reads its items from, through its [store]. */
interface SessionRepository : app.ads.ResultHolder {
    val store: SessionStore
}
