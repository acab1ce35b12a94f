package app.playersession

/** The player session store the DI builds with no arguments (DefinitionDispatcher3 kinds 14 and 15). */
class PlayerSessionStore
