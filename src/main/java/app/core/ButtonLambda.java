/*
 * Supplies the text content for Material buttons in four different places, as a three-argument
 * Compose lambda that takes the row scope, the composer and the change flags. $arity picks the
 * place and its label pair, and $isLogin picks one label of that pair. Each branch checks the
 * change flags, either emits a single Text or skips its group, and wraps the work in optional
 * trace events.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function3 {
    /**
     * Cases 0 to 2 each select one call site, and any other value falls to the default branch,
     * which gives the permission-prompt labels.
     */
    public final int $arity;
    /**
     * In every branch this flag chooses between the two labels: the first string when true and the
     * second when false.
     */
    public final boolean $isLogin;

    public ButtonLambda(int i, boolean z) {
        this.$arity = i;
        this.$isLogin = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            case 0:
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // The first argument is false only when bit 4 of the flags is set and bit 0 is
                // clear. For example, 16 lets the composer skip this content, while 0 or 17 runs
                // it. Bit 0 is passed on as the composer's own force flag.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        // The key and the source string only label the trace section. They do not
                        // change what is drawn.
                        ComposeTraceKt.traceEventStart(555064597, intValue, -1, "com.lannoro.ui.LoginForm.<anonymous> (AccountDialog.kt:427)");
                    }
                    // Only the label string is given. The other style arguments are null or zero,
                    // and the trailing mask marks them as defaults. For example, true shows
                    // "正在登录…" and false shows "登录".
                    MaterialTextComposables.Text(this.$isLogin ? "正在登录…" : "登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    // When composition is skipped, the text emitted last time stays in place
                    // instead of being rebuilt.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                RowScope buttonScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(742714685, intValue2, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2243)");
                    }
                    // In this branch the flag chooses "安装" when true and "打开" when false, so the
                    // field name does not match what it selects here.
                    MaterialTextComposables.Text(this.$isLogin ? "安装" : "打开", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope buttonScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1728729462, intValue3, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2253)");
                    }
                    // In this branch the flag chooses "取消" when true and "好" when false.
                    MaterialTextComposables.Text(this.$isLogin ? "取消" : "好", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any $arity other than 0, 1 or 2 lands here, including negative values.
            default:
                RowScope buttonScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$TextButton");
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(166038280, intValue4, -1, "com.lannoro.ui.PermissionEmptyState.<anonymous>.<anonymous> (PageLocalVideos.kt:799)");
                    }
                    // In this branch the flag chooses "打开应用权限设置" when true and "允许访问视频" when
                    // false.
                    MaterialTextComposables.Text(this.$isLogin ? "打开应用权限设置" : "允许访问视频", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
