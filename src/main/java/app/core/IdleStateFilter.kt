/*
 * Returns true only for Recomposer states declared after Idle, because enum comparison follows
 * declaration order.
 */
package app.core

import androidx.compose.runtime.Recomposer

class IdleStateFilter {
    suspend operator fun invoke(state: Recomposer.State): Boolean {
        return state > Recomposer.State.Idle
    }
}
