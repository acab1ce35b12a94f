package tracking

/** A data store the DI serves; `tracking.Sync` is bound as one (SingleDefinition 5). */
interface Database
