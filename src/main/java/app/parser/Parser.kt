package app.parser

/** A parser the DI serves (SingleDefinition 6 hands it to Sync); no member of it is called. */
interface Parser
