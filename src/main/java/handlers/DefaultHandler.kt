package handlers

/** The default handler the DI builds (SingleDefinitions3 kind 1); nothing reads a member of it. */
class DefaultHandler
