package app.catalog

/** The type the DI (app.modules.ModuleLambda) binds the catalog item factory as; no caller reads a member through it. */
interface CatalogItemFactory
