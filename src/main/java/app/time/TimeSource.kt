package app.time

/** The time source handed to the artist repository; the repository reads none of its members. */
interface TimeSource
