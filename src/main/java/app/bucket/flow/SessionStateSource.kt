package app.bucket.flow

/**
 * The session state source the settings view model takes, implemented by [SessionStateHolder]
 * (the DI binds it as `session.SessionProvider`); no member of it is called.
 */
interface SessionStateSource
