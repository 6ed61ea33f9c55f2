package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas of the local videos page that capture nothing, created once when the class
 * loads (the page file's singletons). Each int is the lambda's fixed runtime key; false creates it
 * untracked.
 */
public final class ComposableCache {
    private ComposableCache() {
    }

    /** The 重新读取 label of the retry button shown when reading the videos failed (ComposableLambdas body 27). */
    public static final Function3 buttonContent = ComposableLambdaKt.composableLambdaInstance(1674900872, false, new ComposableLambdas(27));

    /** The spinner shown while the videos are read (ComposableLambdas body 26, PageLocalVideos.kt:470). */
    public static final Function3 loadingContent = ComposableLambdaKt.composableLambdaInstance(590186684, false, new ComposableLambdas(26));

    /** The 按文件名搜索 placeholder of the search field (ComposeLambdaFunction body 15, PageLocalVideos.kt:519). */
    public static final Function2 searchPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1002494723, false, new ComposeLambdaFunction(15));
}
