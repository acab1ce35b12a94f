package app.catalog

/** The type the DI (app.modules.ModuleLambda) binds the collections request as; no caller reads a member through it. */
interface CollectionsRequest
