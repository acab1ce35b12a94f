package app.sync

import app.identity.RetryPolicy

/** The SyncEngine the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class SyncEngine(val work: Any, val retryPolicy: RetryPolicy)
