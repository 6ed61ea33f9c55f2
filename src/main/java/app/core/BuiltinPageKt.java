package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The built-in page pieces of BuiltinPage.kt (compiled as BuiltinPageComposables) under the names
 * the Java page bodies call. Each method hands its arguments unchanged to the composable of
 * BuiltinPage.kt it names; where a caller puts the composer and change flags before the other
 * arguments, they are moved to the places the composable takes them. The change flags and
 * default masks are the Compose compiler's, so they pass straight through.
 */
public final class BuiltinPageKt {
    private BuiltinPageKt() {
    }

    /** Text style of a list row's subtitle. */
    public static final TextStyle bodyLargeStyle = BuiltinPageComposables.getBodyLargeStyle();

    /** Text style of a page headline line. */
    public static final TextStyle headlineStyle = BuiltinPageComposables.getHeadlineStyle();

    /** Text style of a short label. */
    public static final TextStyle labelStyle = BuiltinPageComposables.getLabelStyle();

    /** The built-in page's look local (LocalBuiltinState), read by rows that change with it. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = BuiltinPageComposables.getLocalBuiltinState();

    /** A dialog with a title and one button per action (ActionDialog). */
    public static void actionDialog(String title, List actions, Function0 onDismiss, Composer composer, int changed) {
        BuiltinPageComposables.ActionDialog(title, actions, onDismiss, composer, changed);
    }

    /** A titled card with an optional footer around content (CardBlock). */
    public static void cardBlock(String title, String footer, Function3 content, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.CardBlock(title, footer, content, composer, changed, defaults);
    }

    /** A small rounded action chip (Chip). */
    public static void chip(String text, Function0 onClick, Composer composer, int changed) {
        BuiltinPageComposables.Chip(text, onClick, composer, changed);
    }

    /** A setting row that opens something when tapped (SettingRow). */
    public static void clickItem(String label, String subtitle, String value, boolean isLast, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SettingRow(label, subtitle, value, isLast, showDivider, onClick, composer, changed, withClick(defaults, onClick));
    }

    /** The avatar colour of a site, as a packed colour (colorFor). */
    public static long colorFor(String url) {
        return BuiltinPageComposables.colorFor(url);
    }

    /** A centred hint shown when a list is empty (EmptyHint). */
    public static void emptyHint(Composer composer, int changed, String text) {
        BuiltinPageComposables.EmptyHint(text, composer, changed);
    }

    /** The avatar letter of a site (firstLetter). */
    public static String firstLetter(String url) {
        return BuiltinPageComposables.firstLetter(url);
    }

    /** A folder row with its item count (FolderRow). */
    public static void folderRow(String name, int count, boolean isLast, Function0 onClick, Composer composer, int changed) {
        BuiltinPageComposables.FolderRow(name, count, isLast, onClick, composer, changed);
    }

    /** The small explanatory text at the foot of a page (FootNote). */
    public static void footNote(Composer composer, int changed, String text) {
        BuiltinPageComposables.FootNote(text, composer, changed);
    }

    /** A rounded card that groups rows (GroupCard). */
    public static void groupCard(Function3 content, Composer composer, int changed) {
        BuiltinPageComposables.GroupCard(content, composer, changed);
    }

    /** A list row with an avatar letter and colour (BuiltinListRow). */
    public static void listRow(String title, String subtitle, String iconText, long iconColor, String value, boolean showChevron, boolean isLast, Function0 onLongClick, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.BuiltinListRow(title, subtitle, iconText, iconColor, value, showChevron, isLast, onLongClick, onClick, composer, changed, defaults);
    }

    /** The same as listRow. */
    public static void ListRow(String title, String subtitle, String iconText, long iconColor, String value, boolean showChevron, boolean isLast, Function0 onLongClick, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.BuiltinListRow(title, subtitle, iconText, iconColor, value, showChevron, isLast, onLongClick, onClick, composer, changed, defaults);
    }

    /** A page-wide button (PageButton). */
    public static void pageButton(String label, boolean selected, Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.PageButton(label, selected, modifier, onClick, composer, changed, defaults);
    }

    /** The header of a built-in page with back and actions (PageHeader). */
    public static void pageHeader(String title, String subtitle, String leading, Function0 onAction, String trailing, Function0 onSecondary, Function0 onBack, Composer composer, int changed) {
        BuiltinPageComposables.PageHeader(title, subtitle, leading, onAction, trailing, onSecondary, onBack, composer, changed);
    }

    /** A search box that opens the search when tapped (SearchBoxRow). */
    public static void searchBoxRow(String placeholder, Function0 onClick, Composer composer, int changed) {
        BuiltinPageComposables.SearchBoxRow(placeholder, onClick, composer, changed);
    }

    /** A search text field (SearchInput). */
    public static void searchInput(String value, String placeholder, Function1 onValueChange, Composer composer, int changed) {
        BuiltinPageComposables.SearchInput(value, placeholder, onValueChange, composer, changed);
    }

    /** A section title with an optional count, note and action (SectionTitle). */
    public static void sectionTitle(String text, Integer count, String trailing, String action, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SectionTitle(text, count, trailing, action, onClick, composer, changed, defaults);
    }

    /** The same as sectionTitle. */
    public static void sectionTitle$default(String text, Integer count, String trailing, String action, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SectionTitle(text, count, trailing, action, onClick, composer, changed, defaults);
    }

    /** A segmented choice row (SegRow). */
    public static void segRow(ArrayList items, String selected, Function1 onSelect, Composer composer, int changed) {
        BuiltinPageComposables.SegRow(items, selected, onSelect, composer, changed);
    }

    /** A segmented choice row (SegRow) over any list of labels, copied into the ArrayList it takes. */
    public static void segRow(List items, String selected, Function1 onSelect, Composer composer, int changed) {
        BuiltinPageComposables.SegRow(new ArrayList(items), selected, onSelect, composer, changed);
    }

    /** A setting row with a label, subtitle and value (SettingRow). */
    public static void settingRow(String label, String subtitle, String value, boolean isLast, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SettingRow(label, subtitle, value, isLast, showDivider, onClick, composer, changed, withClick(defaults, onClick));
    }

    /** The same as settingRow. */
    public static void SettingRow(String label, String subtitle, String value, boolean isLast, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SettingRow(label, subtitle, value, isLast, showDivider, onClick, composer, changed, withClick(defaults, onClick));
    }

    /** The frame of a setting row around its content (SettingRowShell). */
    public static void settingRowShell(boolean isLast, boolean tappable, boolean highlighted, Function0 onClick, Function3 content, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SettingRowShell(isLast, tappable, highlighted, onClick, content, composer, changed, defaults);
    }

    /** A setting row with an on/off switch (SwitchSettingRow). */
    public static void switchItem(String label, boolean checked, String subtitle, boolean isLast, boolean highlighted, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SwitchSettingRow(label, checked, subtitle, isLast, highlighted, onClick, composer, changed, defaults);
    }

    /** The same as switchItem. */
    public static void switchSettingRow(String label, boolean checked, String subtitle, boolean isLast, boolean highlighted, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SwitchSettingRow(label, checked, subtitle, isLast, highlighted, onClick, composer, changed, defaults);
    }

    /** The same as switchItem. */
    public static void SwitchSettingRow(String label, boolean checked, String subtitle, boolean isLast, boolean highlighted, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageComposables.SwitchSettingRow(label, checked, subtitle, isLast, highlighted, onClick, composer, changed, defaults);
    }

    /**
     * The default mask of a SettingRow call with onClick's bit cleared when a click is handed: the
     * Java bodies set that bit in every call they make, and a defaulted onClick would leave the row
     * without its action.
     */
    private static int withClick(int defaults, Function0 onClick) {
        return onClick != null ? defaults & ~(1 << 5) : defaults;
    }

    /** A vertical gap of the given height in dp (VGap). */
    public static void vGap(int height, int changed, Composer composer) {
        BuiltinPageComposables.VGap(height, composer, changed);
    }
}
