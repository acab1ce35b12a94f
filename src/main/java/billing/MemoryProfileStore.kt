package billing

/** The [ProfileStore] kept in memory only. */
class MemoryProfileStore : ProfileStore
