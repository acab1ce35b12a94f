package billing

/** The purchase profile kept in memory (the [ProfileStore] of builds other than debug, `ServiceDefinition` kind 8). */
class MemoryProfileStore : ProfileStore
