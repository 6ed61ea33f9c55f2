package app.core;

import com.lannoro.R;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;

public abstract class FontFamilies {
    /**
     * This family registers only a regular face and a bold face.
     */
    public static final FontFamily sourceHanSansFamily = new FontListFontFamily(ArrayUtils.asList(new FontSpec[]{AppFlags.fontSpec(R.font.source_han_sans_sc_regular, FontWeight.Companion.getNormal()), AppFlags.fontSpec(R.font.source_han_sans_sc_bold, FontWeight.Companion.getBold())}));
}
