package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.Unit

/**
 * The saveable state holder that SaveableStateHolderKt creates: it keeps the saved state of each
 * keyed piece of content while that content is gone, and gives it back when content with the same
 * key is shown again. The library's own holder class is not public, so this one does the same work
 * through the public saveable API.
 */
class go0(private val savedStates: MutableMap<Any, Map<String, List<Any?>>>) : SaveableStateHolder {

    /**
     * The form Java callers use for the default argument: when bit 0 of [mask] is set the holder
     * starts with no saved states, otherwise it starts with [savedStates].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(savedStates: Map<*, *>?, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 1 != 0 || savedStates == null) mutableMapOf()
        else savedStates.toMutableMap() as MutableMap<Any, Map<String, List<Any?>>>
    )

    /** The registry of each key whose content is shown now. */
    private val registries = mutableMapOf<Any, SaveableStateRegistry>()

    /**
     * The registry this holder sits in. Its canBeSaved decides which keys and values may be saved;
     * while it is null everything may be saved.
     */
    var parentSaveableStateRegistry: SaveableStateRegistry? = null

    private val canBeSaved: (Any) -> Boolean = { c(this, it) }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> kotlin.Unit) {
        ReusableContent(key) {
            val registry = remember {
                require(canBeSaved(key)) {
                    "Type of the key $key is not supported. On Android you can only use types " +
                        "which can be stored inside the Bundle."
                }
                SaveableStateRegistry(savedStates[key], canBeSaved)
            }
            CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content = content)
            DisposableEffect(Unit) {
                // A key may be shown only once at a time; its saved state now lives in the registry.
                require(key !in registries) { "Key $key was used multiple times " }
                savedStates -= key
                registries[key] = registry
                onDispose {
                    // When the content leaves, its registry's state is saved under the key again.
                    if (registries.remove(key) === registry) {
                        saveTo(registry, savedStates, key)
                    }
                }
            }
        }
    }

    /** Saves the state of every key, shown or not; null when there is nothing to save. */
    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>>? {
        val map = savedStates.toMutableMap()
        registries.forEach { (key, registry) -> saveTo(registry, map, key) }
        return map.ifEmpty { null }
    }

    /** Forgets the saved state of [key]; state of content shown now is dropped when it leaves. */
    override fun removeState(key: Any) {
        if (registries.remove(key) == null) {
            savedStates -= key
        }
    }

    private fun saveTo(registry: SaveableStateRegistry, map: MutableMap<Any, Map<String, List<Any?>>>, key: Any) {
        val savedData = registry.performSave()
        if (savedData.isEmpty()) {
            map -= key
        } else {
            map[key] = savedData
        }
    }

    companion object {
        /** Saves a holder as the map of every key's state and restores it from that map. */
        val saver: Saver<go0, *> = Saver(
            save = { it.saveAll() },
            restore = { a(it) },
        )

        /** Builds a holder from the saved [map] of each key's state. */
        @Suppress("UNCHECKED_CAST")
        fun a(map: Map<*, *>): go0 = go0(map.toMutableMap() as MutableMap<Any, Map<String, List<Any?>>>)

        /** Whether [value] may be saved by [holder]: the parent registry decides, and with none, it may. */
        fun c(holder: go0, value: Any?): Boolean =
            holder.parentSaveableStateRegistry?.canBeSaved(value!!) ?: true
    }
}
