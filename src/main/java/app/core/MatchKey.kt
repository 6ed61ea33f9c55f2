package app.core

import java.util.Locale

/**
 * The comparison key of a text that AppUtils2.containsMatchingKey checks against a whitelist:
 * the text trimmed and lower-cased, so that case and surrounding blanks don't matter. Applying it
 * twice gives the same key.
 */
object MatchKey {
    @JvmStatic
    fun key(text: String): String = text.trim().lowercase(Locale.ROOT)
}
