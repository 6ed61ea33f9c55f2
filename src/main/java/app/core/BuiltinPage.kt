/*
 * Shared Compose building blocks for settings-style pages: text styles, a page scaffold with a
 * header and a remembered scroll position, cards, rows, dialogs, a drawn switch and helpers that
 * derive a site avatar from a URL. BuiltinPage provides a BuiltinState through LocalBuiltinState,
 * built from its grouped flag. GroupCard, SectionTitle and SettingRowShell read that state to
 * choose spacing, highlight and divider behaviour, so they only leave the default state when
 * placed inside a BuiltinPage. Scroll offsets are kept in ScrollPositionStore.positions under a
 * per-page key, so a page reopens where it was left. ConfirmDialog and InputDialog leave closing
 * after confirm to the caller, while ActionDialog dismisses before each action runs.
 */
@file:JvmName("BuiltinPageComposables")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lannoro.ui.LocalStore
import kotlin.Unit

val titleStyle = TextStyle(fontSize = 16f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)

val captionStyle = TextStyle(fontSize = 12.5f.sp, fontFamily = AppFontFamily)

val bodyStyle = TextStyle(fontSize = 13.5f.sp, fontFamily = AppFontFamily)

val subtitleStyle = TextStyle(fontSize = 12f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)

val footnoteStyle = TextStyle(fontSize = 11.5f.sp, fontFamily = AppFontFamily)

val headlineStyle = TextStyle(fontSize = 14f.sp, fontFamily = AppFontFamily, lineHeight = 19f.sp)

val bodyLargeStyle = TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily, lineHeight = 17.5f.sp)

val labelStyle = TextStyle(fontSize = 13f.sp, fontFamily = AppFontFamily)

val smallLabelStyle = TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)

/**
 * Outside any BuiltinPage, readers get BuiltinState(false, false). Because this is a static local,
 * providing a new value recomposes the whole subtree below the provider rather than only the
 * composables that read it.
 */
val LocalBuiltinState = staticCompositionLocalOf<BuiltinState> {
  BuiltinState(false, false)
}

/**
 * Ten fixed avatar colors; colorFor picks one by hashing a URL modulo the list size, so adding or
 * reordering entries changes the color of every site.
 */
val avatarPalette = listOf<Color>(Color(0xFF0F6E56), Color(0xFF185FA5), Color(0xFF993556), Color(0xFF854F0B), Color(0xFF534AB7), Color(0xFFA32D2D), Color(0xFF3B6D11), Color(0xFF378ADD), Color(0xFFD4537E), Color(0xFFBA7517))

/**
 * Shows a list of tappable text actions plus a dismiss button, with no confirm button, so choosing
 * a row or dismissing are the only ways out.
 */
@Composable
fun ActionDialog(
  title: String,
  actions: List<Pair<String, () -> Unit>>,
  onDismiss: () -> Unit
) {
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {},
    dismissButton = {
      TextButton(
        onClick = onDismiss
      ) {
        Text("\u53d6\u6d88")
      }
    },
    title = {
      Text(
        text = title,
        style = titleStyle
      )
    },
    text = {
      Column {
        actions.forEach { (label, action) ->
          Text(
            text = label,
            modifier = Modifier.fillMaxWidth().clickable {
              // Dismiss is requested before the action runs, so the close request is already
              // issued even if the action throws, and any state the action writes is set after
              // whatever onDismiss wrote.
              onDismiss()
              action()
            }.padding(vertical = 12f.dp),
            style = bodyStyle
          )
        }
      }
    },
    shape = RoundedCornerShape(16f.dp),
    containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
  )
}

/**
 * One navigation-style row: a colored 28dp badge with iconText, a title and optional subtitle, an
 * optional value, an optional chevron and a divider unless it is the last row.
 */
@Composable
@JvmName("BuiltinListRow")
fun BuiltinListRow(
  title: String,
  subtitle: String?,
  iconText: String = "",
  iconColor: Color = Color(0xFF5F5E5A),
  value: String? = null,
  showChevron: Boolean = true,
  isLast: Boolean,
  onLongClick: (() -> Unit)? = null,
  onClick: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    // combinedClickable is only attached when a long-press handler exists; otherwise a plain
    // clickable is used, so rows without onLongClick don't react to long presses.
    Row(
      modifier = Modifier.fillMaxWidth().then(
          if (onLongClick != null) Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
          else Modifier.clickable(onClick = onClick)).padding(vertical = 9f.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Box(
        modifier = Modifier.size(28f.dp).clip(RoundedCornerShape(8f.dp)).background(iconColor),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = iconText,
          color = Color.White,
          style = TextStyle(fontSize = 12f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
        )
      }
      Spacer(
        modifier = Modifier.width(10f.dp)
      )
      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = title,
          color = MaterialTheme.colorScheme.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = headlineStyle
        )
        // Both null and empty subtitles are skipped, so an empty string does not leave a blank gap
        // under the title.
        if (!subtitle.isNullOrEmpty()) {
          Text(
            text = subtitle,
            modifier = Modifier.padding(top = 1f.dp),
            color = LannoRoColors.text3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = smallLabelStyle
          )
        }
      }
      // Unlike the subtitle, an empty but non-null value still renders, together with its 8dp
      // spacer.
      if (value != null) {
        Spacer(
          modifier = Modifier.width(8f.dp)
        )
        Text(
          text = value,
          color = LannoRoColors.text3,
          maxLines = 1,
          style = smallLabelStyle
        )
      }
      if (showChevron) {
        Spacer(
          modifier = Modifier.width(6f.dp)
        )
        Text(
          text = "\u203a",
          color = LannoRoColors.text3,
          style = TextStyle(fontSize = 13f.sp, fontFamily = AppFontFamily)
        )
      }
    }
    // The divider belongs to each row rather than the container, so callers must pass isLast for
    // the final row to avoid a trailing line.
    if (!isLast) {
      HorizontalDivider(
        thickness = 1f.dp,
        color = LannoRoColors.border
      )
    }
  }
}

/**
 * Page scaffold: a PageHeader above one scrolling column of caller content, with grouped published
 * to descendants through LocalBuiltinState.
 */
@Composable
fun BuiltinPage(
  title: String,
  subtitle: String = "",
  leading: String? = null,
  onAction: (() -> Unit)? = null,
  trailing: String? = null,
  onSecondary: (() -> Unit)? = null,
  onBack: () -> Unit,
  grouped: Boolean = false,
  key: String? = null,
  content: @Composable ColumnScope.() -> Unit
) {
  // Without an explicit key, pages sharing the same title share one saved scroll position; pass
  // key to keep them apart.
  val scrollKey = key ?: "page:$title"
  // Restores the list position remembered for this page and saves it again when the page leaves
  val listState = rememberLazyListState(0, ScrollPositionStore.positions[scrollKey] ?: 0)
  // Keyed on scrollKey, so if the key changes the old effect is disposed and the current offset is
  // stored under the old key before the new effect starts.
  DisposableEffect(scrollKey) {
    onDispose {
      ScrollPositionStore.positions[scrollKey] = listState.firstVisibleItemScrollOffset
    }
  }
  // Both BuiltinState arguments come from grouped, so every row, card and section title on the
  // page sees the same flag pair.
  CompositionLocalProvider(LocalBuiltinState provides BuiltinState(grouped, grouped)) {
    Column(
      modifier = Modifier.fillMaxSize()
    ) {
      PageHeader(title, subtitle, leading, onAction, trailing, onSecondary, onBack)
      // All content sits in a single lazy item, so it is composed at once and the saved offset is
      // the scroll distance inside item 0; restoring index 0 with that offset recovers the full
      // position.
      LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f),
        state = listState
      ) {
        item {
          Column(
            modifier = Modifier.padding(horizontal = 12f.dp)
          ) {
            content()
          }
        }
      }
    }
  }
}

/**
 * A bordered, rounded card drawn in this order: optional bold title, optional footer text, then
 * the caller's content.
 */
@Composable
fun CardBlock(
  title: String? = null,
  footer: String? = null,
  content: @Composable ColumnScope.() -> Unit = {}
) {
  val shape = RoundedCornerShape(13f.dp)
  // The bottom padding comes before clip and background, so the 9dp gap lies outside the card and
  // separates stacked cards instead of enlarging them.
  Column(
    modifier = Modifier.fillMaxWidth().padding(bottom = 9f.dp).clip(shape)
        .background(MaterialTheme.colorScheme.surfaceContainerLowest)
        .border(1f.dp, LannoRoColors.divider, shape)
        .padding(horizontal = 12f.dp, vertical = 11f.dp)
  ) {
    if (title != null) {
      Text(
        text = title,
        modifier = Modifier.padding(bottom = 3f.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = TextStyle(fontSize = 13f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
      )
    }
    if (footer != null) {
      Text(
        text = footer,
        color = LannoRoColors.hintText,
        style = TextStyle(fontSize = 11.5f.sp, fontFamily = AppFontFamily, lineHeight = 18f.sp)
      )
    }
    content()
  }
}

/**
 * A small rounded, clickable label with single-line text.
 */
@Composable
fun Chip(
  text: String,
  onClick: () -> Unit
) {
  Box(
    modifier = Modifier.clip(RoundedCornerShape(6f.dp)).background(LannoRoColors.chipBackground)
        .clickable(onClick = onClick).padding(horizontal = 7f.dp, vertical = 2f.dp)
  ) {
    Text(
      text = text,
      color = LannoRoColors.chipText,
      maxLines = 1,
      style = TextStyle(fontSize = 10.5f.sp, fontFamily = AppFontFamily)
    )
  }
}

/**
 * Two-button confirmation dialog; the confirm label falls back to a built-in default when
 * confirmLabel is null.
 */
@Composable
fun ConfirmDialog(
  title: String,
  text: String,
  confirmLabel: String?,
  dismissable: Boolean = false,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit
) {
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(
        onClick = {
          onConfirm()
          if (dismissable) {
            // With dismissable false, the default, confirming does not close the dialog, so
            // onConfirm must hide it itself or the dialog stays shown.
            onDismiss()
          }
        }
      ) {
        Text(confirmLabel ?: "\u786e\u5b9a")
      }
    },
    dismissButton = {
      TextButton(
        onClick = onDismiss
      ) {
        Text("\u53d6\u6d88")
      }
    },
    title = {
      Text(
        text = title,
        style = titleStyle
      )
    },
    text = {
      Text(
        text = text,
        style = bodyStyle
      )
    },
    shape = RoundedCornerShape(16f.dp),
    containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
  )
}

@Composable
fun EmptyHint(text: String) {
  Box(
    modifier = Modifier.fillMaxWidth().padding(vertical = 34f.dp),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = text,
      color = LannoRoColors.text3,
      style = TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)
    )
  }
}

/**
 * A folder entry with a marker, a name that ellipsizes at one line and its item count
 * right-aligned by the weighted name.
 */
@Composable
fun FolderRow(
  name: String,
  count: Int,
  isLast: Boolean,
  onClick: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 11f.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = "\u25b8",
        modifier = Modifier.width(10f.dp),
        color = LannoRoColors.hintText,
        style = TextStyle(fontSize = 10f.sp, fontFamily = AppFontFamily)
      )
      Spacer(
        modifier = Modifier.width(9f.dp)
      )
      Text(
        text = name,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colorScheme.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = headlineStyle
      )
      Spacer(
        modifier = Modifier.width(8f.dp)
      )
      Text(
        text = count.toString(),
        color = LannoRoColors.hintText,
        style = smallLabelStyle
      )
    }
    if (!isLast) {
      HorizontalDivider(
        thickness = 1f.dp,
        color = LannoRoColors.divider
      )
    }
  }
}

@Composable
fun FootNote(text: String) = Text(
  text = text,
  modifier = Modifier.padding(start = 2f.dp, top = 16f.dp, end = 2f.dp),
  color = LannoRoColors.text3,
  style = TextStyle(fontSize = 11f.sp, fontFamily = AppFontFamily, lineHeight = 19f.sp)
)

/**
 * Rounded, bordered container for a run of rows; it adds only horizontal padding because rows such
 * as SettingRowShell supply their own vertical padding.
 */
@Composable
fun GroupCard(content: @Composable ColumnScope.() -> Unit) {
  val state = LocalBuiltinState.current
  val shape = RoundedCornerShape(13f.dp)
  // The outer column carries only the bottom gap, 18dp when the page state is emphasized and 10dp
  // otherwise, kept outside the clipped, bordered card.
  Column(
    modifier = Modifier.fillMaxWidth().padding(bottom = if (state.emphasized) 18f.dp else 10f.dp)
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().clip(shape).background(MaterialTheme.colorScheme.surfaceContainerLowest)
          .border(1f.dp, LannoRoColors.border, shape).padding(horizontal = 11f.dp)
    ) {
      content()
    }
  }
}

/**
 * Single-line text input dialog that hands the current text to onConfirm; confirming does not
 * close it, so the caller must.
 */
@Composable
fun InputDialog(
  title: String?,
  value: String = "",
  placeholder: String = "",
  confirmLabel: String = "\u786e\u5b9a",
  onConfirm: (String) -> Unit,
  onDismiss: () -> Unit
) {
  // remember has no key, so the draft is seeded from value once; a later change to value is not
  // reflected while the dialog stays composed.
  var draft by remember {
    mutableStateOf(value)
  }
  // dismissOnClickOutside is false so a stray tap outside cannot discard typed text; the back
  // button still calls onDismiss under the default dialog properties.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(
        onClick = { onConfirm(draft) }
      ) {
        Text(confirmLabel)
      }
    },
    dismissButton = {
      TextButton(
        onClick = onDismiss
      ) {
        Text("\u53d6\u6d88")
      }
    },
    title = {
      Text(
        text = title.orEmpty(),
        style = titleStyle
      )
    },
    text = {
      OutlinedTextField(
        value = draft,
        onValueChange = { draft = it },
        placeholder = {
          Text(placeholder)
        },
        singleLine = true
      )
    },
    shape = RoundedCornerShape(16f.dp),
    containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
    properties = DialogProperties(dismissOnClickOutside = false)
  )
}

/**
 * A full-size selectable button: selected fills and borders it with the accent and turns the label
 * white; the caller's modifier supplies size and weight.
 */
@Composable
fun PageButton(
  label: String,
  selected: Boolean = false,
  modifier: Modifier,
  onClick: () -> Unit
) {
  val shape = RoundedCornerShape(11f.dp)
  Box(
    modifier = modifier.clip(shape)
        .background(if (selected) LannoRoColors.accent else MaterialTheme.colorScheme.surfaceContainerLowest)
        .border(1f.dp, if (selected) LannoRoColors.accent else LannoRoColors.border, shape)
        .clickable(onClick = onClick).padding(vertical = 10f.dp),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = label,
      color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
      maxLines = 1,
      style = TextStyle(fontSize = 12.5f.sp, fontFamily = AppFontFamily)
    )
  }
}

/**
 * Header bar with a back target, a title that takes the remaining width, an optional subtitle and
 * up to two text actions, followed by a divider.
 */
@Composable
fun PageHeader(
  title: String,
  subtitle: String,
  leading: String?,
  onAction: (() -> Unit)?,
  trailing: String?,
  onSecondary: (() -> Unit)?,
  onBack: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth().background(LannoRoColors.headerBackground)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 12f.dp, vertical = 9f.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The back target is a fixed 44dp square so it stays large enough to tap even though it only
      // shows one glyph.
      Box(
        modifier = Modifier.size(44f.dp).clip(RoundedCornerShape(8f.dp)).clickable(onClick = onBack),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = "\u2039",
          color = LannoRoColors.headerText,
          style = TextStyle(fontSize = 25f.sp, fontFamily = AppFontFamily)
        )
      }
      Spacer(
        modifier = Modifier.width(6f.dp)
      )
      Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = LannoRoColors.headerText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = titleStyle
      )
      // An empty subtitle is skipped entirely; BuiltinPage passes an empty string by default.
      if (subtitle.length > 0) {
        Text(
          text = subtitle,
          color = LannoRoColors.text2,
          maxLines = 1,
          style = captionStyle
        )
      }
      // An action is drawn only when both its label and its callback are non-null; a label alone
      // renders nothing.
      if (leading != null && onAction != null) {
        Spacer(
          modifier = Modifier.width(4f.dp)
        )
        Box(
          modifier = Modifier.heightIn(min = 44f.dp).clip(RoundedCornerShape(7f.dp)).clickable(onClick = onAction)
              .padding(horizontal = 9f.dp, vertical = 5f.dp)
        ) {
          Text(
            text = leading,
            color = LannoRoColors.headerAction,
            style = bodyStyle
          )
        }
      }
      if (trailing != null && onSecondary != null) {
        Spacer(
          modifier = Modifier.width(2f.dp)
        )
        Box(
          modifier = Modifier.heightIn(min = 44f.dp).clip(RoundedCornerShape(7f.dp)).clickable(onClick = onSecondary)
              .padding(horizontal = 9f.dp, vertical = 5f.dp)
        ) {
          Text(
            text = trailing,
            color = LannoRoColors.headerAction,
            style = bodyStyle
          )
        }
      }
    }
    HorizontalDivider(
      thickness = 1f.dp,
      color = LannoRoColors.divider
    )
  }
}

/**
 * A read-only search-looking bar that only shows the placeholder; it accepts no typing, and with a
 * null onClick it is not clickable at all.
 */
@Composable
fun SearchBoxRow(
  placeholder: String,
  onClick: (() -> Unit)?
) {
  Row(
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(11f.dp)).background(LannoRoColors.inputBackground)
        .border(1f.dp, LannoRoColors.divider, RoundedCornerShape(11f.dp))
        .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
        .padding(horizontal = 11f.dp, vertical = 8f.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
      modifier = Modifier.size(14f.dp),
      tint = LannoRoColors.hintText
    )
    Spacer(
      modifier = Modifier.width(7f.dp)
    )
    Text(
      text = placeholder,
      color = LannoRoColors.hintText,
      style = TextStyle(fontSize = 12.5f.sp, fontFamily = AppFontFamily)
    )
  }
}

/**
 * Controlled search field: it shows exactly the value the caller passes, so onValueChange must
 * store the new text or typing will not appear.
 */
@Composable
fun SearchInput(
  value: String,
  placeholder: String,
  onValueChange: (String) -> Unit
) {
  OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth().padding(vertical = 6f.dp),
    textStyle = TextStyle(fontSize = 12.5f.sp, fontFamily = AppFontFamily),
    placeholder = {
      Text(placeholder)
    },
    singleLine = true
  )
}

/**
 * Section heading with optional count, trailing note and right-aligned action link; emphasized
 * pages add an accent bar and larger top and bottom spacing.
 */
@Composable
fun SectionTitle(
  text: String,
  count: Int? = null,
  trailing: String? = null,
  action: String? = null,
  onClick: (() -> Unit)? = null
) {
  val state = LocalBuiltinState.current
  val emphasized = state.emphasized
  Row(
    modifier = Modifier.fillMaxWidth().padding(start = 2f.dp, top = if (emphasized) 24f.dp else 14f.dp, end = 2f.dp,
        bottom = if (emphasized) 9f.dp else 7f.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    if (state.emphasized) {
      Box(
        modifier = Modifier.size(3f.dp, 15f.dp).clip(RoundedCornerShape(2f.dp)).background(LannoRoColors.accent)
      )
      Spacer(
        modifier = Modifier.width(7f.dp)
      )
    }
    Text(
      text = text,
      color = MaterialTheme.colorScheme.onSurface,
      style = subtitleStyle
    )
    if (count != null) {
      Spacer(
        modifier = Modifier.width(5f.dp)
      )
      Text(
        text = count.toString(),
        color = LannoRoColors.text3,
        style = footnoteStyle
      )
    }
    // Null and empty trailing text are both skipped, so no stray 5dp spacer appears.
    if (trailing != null && trailing.length != 0) {
      Spacer(
        modifier = Modifier.width(5f.dp)
      )
      Text(
        text = trailing,
        color = LannoRoColors.text3,
        style = TextStyle(fontSize = 11f.sp, fontFamily = AppFontFamily)
      )
    }
    // The weighted spacer takes all free width, which pushes the action text to the right edge.
    Spacer(
      modifier = Modifier.weight(1f)
    )
    // The action text still shows when onClick is null, but its clickable is disabled, so it does
    // not react to taps.
    if (action != null) {
      Text(
        text = action,
        modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        color = LannoRoColors.accent,
        style = footnoteStyle
      )
    }
  }
}

/**
 * Segmented selector where every item gets equal width through weight(1f).
 */
@Composable
fun SegRow(
  items: ArrayList<String>,
  selected: String,
  onSelect: (String) -> Unit
) {
  Row(
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10f.dp)).background(LannoRoColors.chipBackground)
        .padding(3f.dp),
    horizontalArrangement = Arrangement.spacedBy(5f.dp)
  ) {
    // Selection is by string equality, so if selected matches no item none is highlighted, and
    // duplicate labels are highlighted together and report the same value to onSelect.
    items.forEach { item ->
      val active = item == selected
      Box(
        modifier = Modifier.weight(1f).clip(RoundedCornerShape(8f.dp))
            .background(if (active) MaterialTheme.colorScheme.surfaceContainerLowest else Color.Transparent)
            .clickable { onSelect(item) }.padding(vertical = 7f.dp),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = item,
          color = if (active) MaterialTheme.colorScheme.onSurface else LannoRoColors.text3,
          style = if (active) TextStyle(fontSize = 12f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
              else TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)
        )
      }
    }
  }
}

/**
 * Text setting row built on SettingRowShell with tappable true and highlighted false, so it is
 * clickable whenever onClick is given and is never tinted.
 */
@Composable
fun SettingRow(
  label: String,
  subtitle: String? = null,
  value: String? = null,
  isLast: Boolean = false,
  showDivider: Boolean = true,
  onClick: (() -> Unit)? = null
) = SettingRowShell(isLast, true, false, onClick) {
  Column(
    modifier = Modifier.weight(1f)
  ) {
    Text(
      text = label,
      color = MaterialTheme.colorScheme.onSurface,
      style = bodyStyle
    )
    if (subtitle != null) {
      Text(
        text = subtitle,
        color = LannoRoColors.text3,
        style = footnoteStyle
      )
    }
  }
  if (value != null) {
    Text(
      text = value,
      color = LannoRoColors.text3,
      style = smallLabelStyle
    )
  }
}

/**
 * Common frame for setting rows: optional click handling, an accent tint for highlighted rows on
 * emphasized pages, state-dependent padding and a bottom divider.
 */
@Composable
fun SettingRowShell(
  isLast: Boolean,
  tappable: Boolean = true,
  highlighted: Boolean,
  onClick: (() -> Unit)?,
  content: @Composable RowScope.() -> Unit
) {
  val state = LocalBuiltinState.current
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    // Clip comes before background so the tint gets rounded corners, and padding comes after
    // clickable so the padded area also responds to taps.
    Row(
      modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10f.dp))
          .background(if (highlighted && state.emphasized) LannoRoColors.accent.copy(alpha = 0.12f) else Color.Transparent)
          .then(if (onClick != null && tappable) Modifier.clickable(onClick = onClick) else Modifier)
          .padding(vertical = if (state.emphasized) 13f.dp else 11f.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      content()
    }
    // No divider under the last row or on pages that hide dividers
    if (!isLast && !state.bordered) {
      HorizontalDivider(
        thickness = 1f.dp,
        color = LannoRoColors.border
      )
    }
  }
}

/**
 * Setting row with a switch; highlighted defaults to checked, so on emphasized pages an enabled
 * switch also tints its row.
 */
@Composable
fun SwitchSettingRow(
  label: String,
  checked: Boolean,
  subtitle: String?,
  isLast: Boolean = false,
  highlighted: Boolean = checked,
  onClick: () -> Unit
) = SettingRowShell(isLast = isLast, highlighted = highlighted, onClick = onClick) {
  Column(
    modifier = Modifier.weight(1f)
  ) {
    Text(
      text = label,
      color = MaterialTheme.colorScheme.onSurface,
      style = bodyStyle
    )
    if (subtitle != null) {
      Text(
        text = subtitle,
        color = LannoRoColors.text3,
        style = footnoteStyle
      )
    }
  }
  // The switch is only drawn; taps go to the whole row through onClick, and checked changes only
  // when the caller passes a new value.
  ToggleSwitch(checked)
}

/**
 * A drawn switch with a 40 by 23dp track and an 18dp white thumb.
 */
@Composable
fun ToggleSwitch(checked: Boolean) {
  val track = if (checked) LannoRoColors.accent else LannoRoColors.border
  Box(
    modifier = Modifier.size(40f.dp, 23f.dp).clip(RoundedCornerShape(12f.dp)).background(track)
  ) {
    // The thumb sits 2.5dp in when off and 19.5dp in when on; 19.5 + 18 = 37.5 leaves 2.5dp on the
    // right of the 40dp track, and (23 - 18) / 2 = 2.5dp centers it vertically.
    Box(
      modifier = Modifier.align(Alignment.CenterStart).offset(x = (if (checked) 19.5 else 2.5).dp, y = 0f.dp)
          .size(18f.dp).clip(CircleShape).background(Color.White)
    )
  }
}

/**
 * Vertical spacer whose Int height is taken as dp.
 */
@Composable
fun VGap(height: Int) {
  Spacer(
    modifier = Modifier.height(height.dp)
  )
}

// Avatar letter for a site: the first ASCII letter of its host, else its first letter, digit or CJK character
fun firstLetter(url: String): String {
  val f = LocalStore.hostOf(url)
  val tail = f.removePrefix("www.")
  // First pass takes the first ASCII letter anywhere in the host, so a host like "3d.org" yields
  // 'd' rather than '3'.
  val letter = tail.firstNotNullOfOrNull { ch ->
    if (ch in 'a'..'z' || ch in 'A'..'Z') {
      ch
    } else {
      null
    }
  }
  // The fallback pass runs only when no ASCII letter exists; for "123" it picks '1', and an empty
  // or symbol-only host gives '?'.
  val fallback = if (letter == null) {
    tail.firstNotNullOfOrNull { ch ->
      if (ch.isLetterOrDigit() || ch > '\u2E80') {
        ch
      } else {
        null
      }
    } ?: '?'
  } else {
    letter
  }
  // Char.uppercase() returns a String, which can be longer than one character for some non-ASCII
  // letters.
  return fallback.uppercase()
}

/**
 * Picks a stable avatar color for a URL, so the same URL always gets the same palette entry.
 */
fun colorFor(url: String): Color {
  // This 31-multiplier loop with Int overflow produces the same value as url.hashCode(); for "ab",
  // h = 97 * 31 + 98 = 3105.
  var h = 0
  url.forEach { c ->
    h = h * 31 + c.code
  }
  // Masking with 0xFFFFFFFF reads h as unsigned, so the index is never negative: h = -1 becomes
  // 4294967295, giving index 5; 3105 gives index 5 too.
  val idx = ((h.toLong() and 4294967295L) % avatarPalette.size).toInt()
  return avatarPalette[idx]
}
