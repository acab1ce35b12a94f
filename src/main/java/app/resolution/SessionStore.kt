package app.resolution

/** The session store AppInfo is built with; AppInfo reads no member of it. */
interface SessionStore
