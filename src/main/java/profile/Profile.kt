package profile

/** The signed-in user's profile; the root navigator waits for it before opening the start screen. */
interface Profile
