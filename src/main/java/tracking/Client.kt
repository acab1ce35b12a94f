package tracking

/** A client the DI serves (SingleDefinition 1 and 6 hand it to SyncOwner and Sync); no member of it is called. */
interface Client
