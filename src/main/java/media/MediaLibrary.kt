package media

/** The media library the DI resolves and hands to the artwork repository (SingleDefinitions 11). */
interface MediaLibrary
