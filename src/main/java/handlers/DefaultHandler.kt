package handlers

/**
 * The default handler the DI builds (SingleDefinitions3 kind 1, and ModuleDefinition kind 9 with the kind
 * it is built with); nothing reads a member of it.
 */
class DefaultHandler(val kind: Int = 0)
