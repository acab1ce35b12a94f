package app.content

/** Loads the content the UI coordinator shows (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface ContentLoader
