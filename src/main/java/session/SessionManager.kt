package session

/** The user's session; the root navigator only holds it. */
interface SessionManager
