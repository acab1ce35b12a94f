package app.session

/** The session the artist repository reads, kept in [store]. */
class SessionRepositoryImpl(override val store: SessionStore) : SessionRepository {
    /** The ad put up as a screen opens: ads load nothing, so there is none to show. */
    override fun show() {}
}
