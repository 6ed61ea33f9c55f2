/*
 * Holds one shared Compose font family built from two bundled font resources: the regular file at
 * normal weight and the bold file at bold weight, so text picks a file by its weight.
 */
package app.core;

import com.lannoro.R;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.Font;
import kotlin.collections.ArraysKt;

public abstract class FontFamilies {
    public static final FontFamily sourceHanSansFamily = new FontListFontFamily(ArraysKt.asList(new Font[]{ResourceFonts.font(R.font.source_han_sans_sc_regular, FontWeight.Companion.getNormal()), ResourceFonts.font(R.font.source_han_sans_sc_bold, FontWeight.Companion.getBold())}));
}
