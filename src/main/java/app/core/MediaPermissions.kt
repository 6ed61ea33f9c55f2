package app.core

import android.content.Context
import com.lannoro.ui.Prefs
import org.json.JSONObject

/*
 * Per-site camera/microphone verdicts, kept in Prefs under "mediaPerms" as one JSON object
 * { "origin|resource": granted }.
 */

/** The key of one verdict: the origin and the resource joined by '|'. */
fun joinKey(origin: String, key: String): String = "$origin|$key"

/**
 * All saved verdicts. Missing, blank or unparsable data gives an empty map, and a non-boolean
 * value reads as false.
 */
fun loadMediaPermissions(context: Context): LinkedHashMap<String, Boolean> {
    val raw = Prefs.load(context)["mediaPerms"] ?: ""
    val m = LinkedHashMap<String, Boolean>()
    if (raw.isBlank()) return m
    runCatching {
        val o = JSONObject(raw)
        o.keys().forEach { k -> m[k] = o.optBoolean(k, false) }
    }
    return m
}

/**
 * Saves the verdict for [resource] of [origin]. The whole map is read, changed and written back,
 * so a later verdict for the same origin and resource replaces the earlier one.
 */
fun saveMediaPermission(context: Context, origin: String, resource: String, granted: Boolean) {
    val m = loadMediaPermissions(context)
    m[joinKey(origin, resource)] = granted
    val o = JSONObject()
    m.forEach { (k, v) -> o.put(k, v) }
    Prefs.save(context, "mediaPerms", o.toString())
}
