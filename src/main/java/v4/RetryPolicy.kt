package v4

import kotlinx.coroutines.CoroutineScope

/**
 * The retry policy as the DI builds it (ModuleDefinitions kind 6), on the [dispatcher] scope it is
 * handed.
 */
class RetryPolicy(val dispatcher: CoroutineScope)
