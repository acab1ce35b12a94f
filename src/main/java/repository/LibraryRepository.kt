package repository

/** The library repository; [LibraryRepositoryImpl] is the DI's (DefinitionDispatcher kind 28). */
interface LibraryRepository
