package app.ordering

/** The ordering provider handed to the artist repository; the repository reads none of its members. */
interface OrderingProvider
