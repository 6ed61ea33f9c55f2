package app.core

import java.util.regex.Matcher

/**
 * Bridge for kotlin.text's private step that finds a regex's next match (TaskRunner kind 10, the
 * first match of Regex.findAll).
 */
object RegexMatches {
    /**
     * The first match of [matcher]'s pattern in [input] at or after index [from], or null when
     * there is none; the same result as Regex.find for that pattern.
     */
    @JvmStatic
    fun findNext(matcher: Matcher, from: Int, input: CharSequence): MatchResult? =
        matcher.pattern().toRegex().find(input, from)
}
