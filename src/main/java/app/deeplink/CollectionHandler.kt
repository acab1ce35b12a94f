package app.deeplink

/**
 * The role under which the DI hands out the [CollectionLauncher] singleton (activity scope,
 * `StateBinder`, the screen modules); its users cast it to the launcher, so it declares no
 * members of its own.
 */
interface CollectionHandler
