package app.core

import androidx.compose.runtime.Composable
import kotlin.Unit

/**
 * One row of the check list on the security check page. It is drawn like the site permission rows
 * of the same page: the check's [CheckItem.title], its [CheckItem.detail] below it, and the
 * [CheckItem.actionLabel] at the end. The row is clickable only when the check has an
 * [CheckItem.onAction], and the last row of the card ([isLast]) has no divider under it.
 */
@Composable
fun CheckRow(check: CheckItem, isLast: Boolean) =
    SettingRow(check.title, check.detail, check.actionLabel, isLast, false, check.onAction?.let { action -> { action.invoke(); kotlin.Unit } })
