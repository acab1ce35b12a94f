package app.store

/** The store the DI hands the event bus; nothing reads a member of it. */
interface EventStore
