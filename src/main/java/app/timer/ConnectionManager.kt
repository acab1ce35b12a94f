package app.timer

/**
 * What the DI hands out for the app's visibility holder ([ConnectionHandler]); [Pairing] casts it
 * back to reach the visibility flow, and no caller reads a member of it.
 */
interface ConnectionManager
