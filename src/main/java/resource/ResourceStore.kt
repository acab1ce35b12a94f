package resource

/**
 * The store `app.panels.DependencyProvider` kind 16 creates anew on each call. Nothing in the tree
 * asks that kind for its value or reads a member of the store, so it carries none.
 */
class ResourceStore
