package app.deeplink

/**
 * The deep-link router the DI hands to [ServiceHolder] (definition 20, a single object); the
 * holder keeps only the artist repository, and no member of the router is used.
 */
object DeepLinkRouter
