package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings

object AddressBarDefaults {
    val barHeight = 36.dp

    val iconSize = 18.dp

    val fieldHeight = 44.dp

    val cornerRadius = 12.dp

    val verticalPadding = 10.dp

    val horizontalPadding = 20.dp

    val spacing = 5.dp

    val innerPadding = 8.dp

    @Composable
    fun AddressBar(
        state: BrowserController,
        onBack: (String) -> Unit,
        onForward: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val boxModifier = modifier

        var editing by remember { mutableStateOf(false) }
        var textValue by remember { mutableStateOf(TextFieldValue("")) }
        var menuOpen by remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current

        // about:blank also starts with about:, so both whens below test isBlank first to give it
        // its own caption and the search icon.
        val isBlank = state.currentUrl == "about:blank"
        val isLannoRoPage = state.currentUrl.startsWith("lannoro://") ||
            state.currentUrl.startsWith("about:")
        val displayUrl = when {
            isBlank -> "搜索或输入网址"
            state.currentUrl == "lannoro://not-indexed" -> "官网暂未收录"
            state.currentUrl == "lannoro://site-variants" -> "选择官网版本"
            state.currentUrl == "lannoro://official-searching" -> "正在查找官网"
            state.currentUrl.startsWith("lannoro://retry-official") -> "官网打开失败"
            isLannoRoPage -> "内置页面"
            state.currentUrl.startsWith("http") -> state.currentUrl
                .removePrefix("https://")
                .removePrefix("http://")
            else -> state.currentUrl
        }

        val addressIcon = when {
            isBlank -> Icons.Filled.Search
            state.currentUrl.startsWith("https://") -> Icons.Filled.Lock
            state.currentUrl.startsWith("file://") -> Icons.Filled.Home
            isLannoRoPage -> Icons.Filled.Home
            else -> Icons.Filled.Info
        }

        // Switches the bar into editing mode, prefilled with the current address
        val startEditing: () -> Unit = {
            if (!editing) {
                // The blank page opens an empty field rather than showing about:blank. The
                // selection is a collapsed caret after the last character, e.g. at index 5 for a
                // five-character address.
                val text = if (isBlank) "" else state.currentUrl
                textValue = TextFieldValue(text, TextRange(text.length))
                editing = true
            }
        }

        // Focuses the field when editing starts and reports the editing state
        LaunchedEffect(editing) {
            // The effect runs after composition, so the BasicTextField carrying focusRequester
            // already exists when focus is requested. It reruns on each change of editing,
            // including the first composition with false, so onForward sees every state.
            if (editing) {
                focusRequester.requestFocus()
                // Opening the editor closes the settings menu that the IconButton toggles.
                menuOpen = false
            }
            onForward(editing)
        }

        // Leaves editing mode and hands over the typed text
        val submit: () -> Unit = {
            editing = false
            focusManager.clearFocus()
            val input = textValue.text.trim()
            if (input.isNotEmpty()) {
                // Whitespace-only input leaves editing mode without calling onBack.
                onBack(input)
            }
        }

        var itemModifier = boxModifier.fillMaxWidth()
        // Padding comes before height, so the 36.dp bar sits inside 5.dp top and 8.dp bottom
        // padding, 49.dp tall overall, with 10.dp at each side.
        itemModifier = itemModifier.padding(
            start = verticalPadding,
            top = spacing,
            end = verticalPadding,
            bottom = innerPadding,
        )
        itemModifier = itemModifier.height(barHeight)

        // Only the read-only bar reacts to taps
        var itemModifier2: Modifier = Modifier
        if (!editing) {
            // With indication null, taps give no visual feedback; the interaction source is
            // remembered only while this branch is composed.
            val interactionSource = remember { MutableInteractionSource() }
            itemModifier2 = itemModifier2.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { startEditing() },
            )
        }

        // The clickable is chained after padding and height, so only the 36.dp bar itself takes
        // taps, not its padding.
        val composeValue = itemModifier.then(itemModifier2)

        Surface(
            modifier = composeValue,
            shape = RoundedCornerShape(iconSize),
            color = LannoRoColors.inputBackground,
            border = BorderStroke(1.dp, SolidColor(LannoRoColors.border)),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = innerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = addressIcon,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
                Spacer(modifier = Modifier.width(spacing))

                // Weight with fill false lets the text take at most the leftover width, so a short
                // address keeps the settings button right beside it instead of at the far end.
                Box(
                    modifier = Modifier.weight(1.0F, false),
                ) {
                    if (editing) {
                        BasicTextField(
                            value = textValue,
                            onValueChange = { textValue = it },
                            modifier = Modifier.focusRequester(focusRequester),
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                            keyboardActions = KeyboardActions(onGo = { submit() }),
                        )
                    } else {
                        // A long address is cut to one line ending in an ellipsis.
                        Text(
                            text = displayUrl,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                IconButton(onClick = { menuOpen = !menuOpen }) {
                    Icon(
                        imageVector = Icons.Filled.Settings,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                    )
                }
            }
        }
    }
}
