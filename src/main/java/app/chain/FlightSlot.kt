package app.chain

import kotlinx.coroutines.Job

/**
 * One published run of [SingleFlightRunner]: the job that owns the run and the value its block
 * produced before the body started.
 */
class FlightSlot(val job: Job, val value: Any?)
