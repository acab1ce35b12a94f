package billing

/** Where the purchase profile is kept: on disk ([DataProfileStore]) or in memory ([MemoryProfileStore]). */
interface ProfileStore
