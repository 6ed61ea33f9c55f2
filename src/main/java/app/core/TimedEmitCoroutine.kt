/*
 * Suspends this emitter for ms milliseconds through its delays object.
 */
package app.core

suspend fun Emitter.timedEmit(ms: Long) {
    delays.delay(ms)
}
