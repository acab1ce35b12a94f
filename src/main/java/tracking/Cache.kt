package tracking

/**
 * The cache the DI hands to `CollectionLauncher` and the sync service; neither reads a member
 * of it.
 */
interface Cache
