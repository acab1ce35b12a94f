package app.ads.inline2

/** Holds the show state of a full-screen ad kind. */
interface AdHolder
