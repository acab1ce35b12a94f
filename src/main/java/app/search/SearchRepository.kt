package app.search

/**
 * The DI's `app.search.SearchRepository` (ModuleDefinitions2 registers RepositoryDefinitions kind 19 under it)
 * is the size resolver DefinitionDispatcher3 hands to `mediaimage.MediaImageRepository`'s SizeResolver slot.
 */
typealias SearchRepository = sizing.SizeResolver
