package shape

/**
 * A source of shapes held by the DI; its holder (`app.ui.shape.ShapeSourceWrapper`) keeps the resolver.
 */
interface ShapeSource
