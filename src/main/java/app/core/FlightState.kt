package app.core

import kotlinx.coroutines.Job

/**
 * One run of [SingleFlightCoroutine]: the job of the run and the value its initializer made. The
 * library keeps the same pair in a private class, so the copy holds it here.
 */
class FlightState(val job: Job, val value: Any?)
