package app.core

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's text family, Source Han Sans SC (思源黑体) with a regular and a bold face. It is the
 * same family object the Java side reads as [FontFamilies.sourceHanSansFamily], so both sides share
 * one font cache entry.
 */
val AppFontFamily: FontFamily = FontFamilies.sourceHanSansFamily
