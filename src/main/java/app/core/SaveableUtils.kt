@file:JvmName("SaveableUtils")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver

/**
 * Compose's rememberSaveable without a key, in the one form Java can call: the library has two
 * keyless overloads that differ only in their return type, which Java cannot tell apart. The value
 * [init] makes is remembered, saved through [saver] and restored from it after recreation; a
 * change of [inputs] makes it anew.
 */
@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>, init: () -> T): T =
    androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init)
