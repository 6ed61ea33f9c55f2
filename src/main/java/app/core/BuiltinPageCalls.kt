package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.Unit

/*
 * Built-in page pieces for Kotlin lambda classes that run composable bodies with the composer they
 * are given and name the arguments. Kotlin can't call a composable with an explicit composer, and
 * can't pass named arguments to the Java bridge BuiltinPageKt, so these functions take the names
 * the callers use and hand the arguments on to BuiltinPageKt in the order given, as the Java page
 * bodies call it. The change flags and default masks pass straight through.
 */

/**
 * A list row with an avatar letter and colour (BuiltinListRow). The arguments are handed on in
 * this order, so [onClick] and [onLongClick] land on BuiltinListRow's eighth and ninth parameters,
 * as in the Java callers of BuiltinPageKt.listRow.
 */
fun listRow(
    primary: String,
    subtitle: String?,
    icon: String,
    tint: Color,
    trailing: String?,
    destructive: Boolean,
    last: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = BuiltinPageKt.listRow(
    primary, subtitle, icon, tint.value.toLong(), trailing, destructive, last, onClick, onLongClick,
    composer, changed, defaults,
)

/**
 * A section title with an optional count (SectionTitle); [modifier], [modifier2] and
 * [modifier3] are its trailing note, action label and action, in that order.
 */
fun sectionTitle(
    text: String,
    count: Int?,
    modifier: String?,
    modifier2: String?,
    modifier3: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = BuiltinPageKt.sectionTitle(text, count, modifier, modifier2, modifier3, composer, changed, defaults)
