package feedrenderer

/** The feed's renderer (DefinitionFactory's else kind). */
object FeedRenderer
