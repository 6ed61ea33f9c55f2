/*
 * Persists the dock switch states as booleans in a SharedPreferences file separate from Prefs,
 * falling back to DEFAULTS for any switch that was never saved.
 */
package com.lannoro.ui

import android.content.Context

/** 底部开关状态的持久化：重启后恢复用户最后设置的开关状态。 */
object ToggleStore {
    private const val PREF = "cb.dock.toggles.v2"
    const val TRANSLATE = "translate"
    const val ADBLOCK = "adblock"
    const val NOIMG = "noimg"
    const val DARK = "dark"
    const val INCOGNITO = "incognito"
    /** 各开关的默认状态。 */
    val DEFAULTS = mapOf(TRANSLATE to true, ADBLOCK to true, NOIMG to false, DARK to false, INCOGNITO to true)
    fun load(context: Context): Map<String, Boolean> {
        val p = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        return DEFAULTS.keys.associateWith { p.getBoolean(it, DEFAULTS.getValue(it)) }
    }
    fun save(context: Context, values: Map<String, Boolean>) {
        // The inner apply is Kotlin's scope function and returns the editor. The trailing apply()
        // is the editor's asynchronous commit, and keys absent from values keep their stored
        // state.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().apply {
            values.forEach { (k, v) -> putBoolean(k, v) }
        }.apply()
    }
}
