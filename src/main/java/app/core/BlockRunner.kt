package app.core

class BlockRunner(private val block: ComposeFunction3, private val parentFrameClock: FrameClock) {
    suspend operator fun invoke(scope: CoroutineScope2) {
        // The scope and the parent frame clock are forwarded to block unchanged.
        block(scope, parentFrameClock)
    }
}
