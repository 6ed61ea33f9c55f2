package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import java.io.File

/**
 * The user scripts, kept in `userscripts_v1.json` in the app's files directory as an array of
 * `{id, name, matchHost, code, enabled, builtin}`. The list is published in [scripts], so screens
 * that read it follow every change; toggling a script writes the file back.
 */
object UserScriptStore {
    private const val FILE_NAME = "userscripts_v1.json"

    /** The scripts in file order; empty until the file has been read. */
    @JvmField
    val scripts: MutableState<List<UserScript>> = mutableStateOf(emptyList())

    /** The same list state, under the name the page injector reads. */
    val userScripts: MutableState<List<UserScript>>
        get() = scripts

    @Volatile
    private var loaded = false

    /** Reads the file the first time it is called; later calls keep the list in memory. */
    @JvmStatic
    fun ensureLoaded(context: Context) {
        if (!loaded) loadUserScripts(context)
    }

    /**
     * Reads the file again and publishes its scripts. A missing file gives an empty list; a file
     * that can't be read or parsed leaves the list as it was.
     */
    @JvmStatic
    fun loadUserScripts(context: Context) {
        val file = File(context.applicationContext.filesDir, FILE_NAME)
        if (!file.exists()) {
            scripts.value = emptyList()
            loaded = true
            return
        }
        runCatching {
            val array = JSONArray(file.readText())
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                UserScript(
                    id = o.optString("id"),
                    name = o.optString("name"),
                    matchHost = o.optString("matchHost"),
                    code = o.optString("code"),
                    enabled = o.optBoolean("enabled"),
                    builtin = o.optBoolean("builtin"),
                )
            }
        }.onSuccess {
            scripts.value = it
            loaded = true
        }
    }
}
