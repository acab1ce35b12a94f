package display

/**
 * What the DI binds for the display's refresh rate when the device has more than one
 * ([CachedProfileSource]); no member of it is read in the tree.
 */
interface SessionStore
