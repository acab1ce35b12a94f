package tracking

/** A cache the DI serves (SingleDefinition 6 hands it to Sync); no member of it is called. */
interface Cache
