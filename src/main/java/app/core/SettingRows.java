package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * The settings page's rows under the names the settings cards call them by; each hands its
 * arguments, change flags and default mask unchanged to the BuiltinPage.kt composable.
 */
public final class SettingRows {
    private SettingRows() {
    }

    /** A row with a switch (SwitchSettingRow). */
    public static void switchRow(String label, boolean checked, String subtitle, boolean isLast, boolean highlighted, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageKt.switchSettingRow(label, checked, subtitle, isLast, highlighted, onClick, composer, changed, defaults);
    }

    /** A row with a label, subtitle and value that opens or picks something (SettingRow). */
    public static void linkRow(String label, String subtitle, String value, boolean isLast, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        BuiltinPageKt.settingRow(label, subtitle, value, isLast, showDivider, onClick, composer, changed, defaults);
    }
}
