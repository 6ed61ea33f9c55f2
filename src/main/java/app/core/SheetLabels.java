package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/**
 * The button labels of the browser screen's 加入标签组 sheet, created once when the class loads.
 * Each int is the lambda's fixed runtime key; false creates it untracked. They are held as the
 * button content type (RowScope, Composer, change flags).
 */
public final class SheetLabels {
    private SheetLabels() {
    }

    /** 新建标签组, the label of the sheet's filled button (ComposableLambdas body 25). */
    public static final Function3 primaryLabel = ComposableLambdaKt.composableLambdaInstance(1877522942, false, new ComposableLambdas(25));

    /** 管理标签组, the label of the sheet's text button (ComposableLambdas body 19). */
    public static final Function3 secondaryLabel = ComposableLambdaKt.composableLambdaInstance(549791627, false, new ComposableLambdas(19));
}
