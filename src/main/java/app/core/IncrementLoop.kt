/*
 * Adds one to counter.intValue three times, after calls to delay with 150, 550 and 800, which is
 * 1500 in total.
 */
package app.core

class IncrementLoop(private val counter: ValueHolder2) {
    suspend fun run() {
        delay(150L)
        PlayerLayerKt.cornerShapeSmall
        counter.intValue += 1
        delay(550L)
        PlayerLayerKt.cornerShapeSmall
        counter.intValue += 1
        delay(800L)
        PlayerLayerKt.cornerShapeSmall
        counter.intValue += 1
    }
}
