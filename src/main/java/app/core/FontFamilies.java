package app.core;

import com.lannoro.R;

public abstract class FontFamilies {
    /**
     * This family registers only a regular face and a bold face.
     */
    public static final Color2 sourceHanSansFamily = new Color2(ArrayUtils.asList(new FontSpec[]{AppFlags.fontSpec(R.font.source_han_sans_sc_regular, TextAlignment.NORMAL), AppFlags.fontSpec(R.font.source_han_sans_sc_bold, TextAlignment.BOLD)}));
}
