package app.session

/** The session the artist repository reads, kept in [store]. */
class SessionRepositoryImpl(override val store: SessionStore) : SessionRepository
