package app.storage

/** The stored purchase state at one moment: the ids of the products it holds. */
data class StorageSnapshot(val productIds: List<String>)
