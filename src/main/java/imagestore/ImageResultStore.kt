package imagestore

/** The image result store the DI resolves and hands to the artwork repository (SingleDefinitions 11). */
interface ImageResultStore
