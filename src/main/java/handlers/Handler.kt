package handlers

/**
 * A handler the app plugs in; its one implementer in the tree, [app.screen.EmptyHandler], adds no
 * behaviour, and no member of it is called anywhere.
 */
interface Handler
