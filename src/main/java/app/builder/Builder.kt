package app.builder

/** A builder the DI serves (SingleDefinition 6 hands it to Sync); no member of it is called. */
interface Builder
