package browse

import catalog.CatalogRepository
import library.LibraryRepository
import search.SearchEngine

/** The browse repository the DI builds over the library repository (ModuleLambdas 2). */
class BrowseRepository(
    val searchEngine: SearchEngine,
    val catalogRepository: CatalogRepository,
    val libraryRepository: LibraryRepository,
)
