package app.imagehost

/** The cart store, one object (ModuleDefinitions kind 16). */
object CartStore
