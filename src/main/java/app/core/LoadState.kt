package app.core

/**
 * Where the player's current item stands, as the player layer shows it: [LOADING] while it
 * buffers, [READY] once it can play, [ENDED] after its end, and [ERROR] when the player failed on
 * it (the layer then shows the error message).
 */
enum class LoadState {
    LOADING,
    READY,
    ENDED,
    ERROR,
}
