package content

/** Resolves content ids; the DI resolves it and hands it on (DefinitionFactory kind 4). */
interface ContentIdResolver
