package storage

/** The key-value store the DI resolves and hands to the home repository (SingleDefinitions 0). */
interface KeyValueStore
