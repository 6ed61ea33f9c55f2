/*
 * Three composable text bodies in one class, chosen by kind. Each casts its arguments to a
 * Composer and an int changed mask, then decides whether to emit or skip. When it emits, it shows
 * a fixed message picked by flag and brackets that with trace events while tracing is on. The
 * instance holds no mutable state, so one object can be invoked repeatedly across recompositions.
 * Kind 0 and 1 choose between two whole messages, and every other kind builds a message by
 * appending text.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda2 implements Function2 {

    public final int kind;
    public final boolean flag;

    public ComposeLambda2(int kind, boolean flag) {

        this.kind = kind;
        this.flag = flag;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Any kind other than 0 or 1 falls through to the default branch, so kind 5 behaves
        // exactly like kind 2.
        switch (kind) {

            case 0:

            Composer composer1 = (Composer) composer;
            int changed1 = (Integer) changed;
            // The body runs unless the low two bits equal 2 (no change) and the composer allows
            // skipping. For example, changed=2 with skipping allowed goes to skipToGroupEnd, while
            // changed=0 or 3 runs the body.
            if (composer1.shouldExecute((changed1 & 3) != 2, changed1 & 1)) {

                // Tracing is checked twice rather than once, so each traceEventEnd below runs
                // under the same condition as its start and the two stay paired.
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(
                            -1922713383,
                            changed1,
                            -1,
                            "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:2176)");
                }

                // For flag true the first message is shown, otherwise the second. The remaining
                // arguments keep Text's defaults, except for the composer.
                MaterialTextComposables.Text(
                        flag
                                ? "退出后，本次无痕浏览的页面和导航记录不会保留。"
                                : "普通浏览会话已经保存，下次打开可以继续。",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer1,
                        0,
                        0,
                        262142
                );

                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }

            } else {
                // Skipping keeps the previously emitted text in place and moves the composer past
                // this group, so the slot table stays aligned.
                composer1.skipToGroupEnd();
            }

            return Unit.INSTANCE;

            // Same emit-or-skip shape as kind 0, with a different pair of short messages.
            case 1:

            Composer composer2 = (Composer) composer;
            int changed2 = (Integer) changed;
            if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {

                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(
                            530835473,
                            changed2,
                            -1,
                            "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2233)");
                }

                MaterialTextComposables.Text(
                        flag
                                ? "安装包已下载"
                                : "下载完成",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        0,
                        0,
                        262142
                );

                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }

            } else {
                composer2.skipToGroupEnd();
            }

            return Unit.INSTANCE;

            // Unlike the other kinds, this text is built by concatenation rather than by choosing
            // between two strings.
            default:

            Composer composer3 = (Composer) composer;
            int changed3 = (Integer) changed;
            if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {

                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(
                            520740243,
                            changed3,
                            -1,
                            "com.lannoro.ui.player.PlayerLayer.<anonymous> (PlayerLayer.kt:6885)");
                }

                // When flag is false, an empty string is appended, so the base message is shown
                // unchanged. When true, the extra sentence follows it directly.
                MaterialTextComposables.Text(
                        "现在小窗只能悬浮在卡片浏览器上面。开启「显示在其他应用上层」权限后，播放视频时小窗就能悬浮到桌面或其他应用上面；不开启也不影响现在这样在浏览器里用小窗。".concat(flag
                                ? "这台是小米设备：除了悬浮窗权限，还要在应用详情里打开「后台弹出界面」，小窗才能在其他应用上方弹出。"
                                : ""),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer3,
                        0,
                        0,
                        262142
                );

                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }

            } else {
                // Same skip path as the other kinds, so a skipped default-kind call leaves its
                // earlier text in place.
                composer3.skipToGroupEnd();
            }

            return Unit.INSTANCE;

        }

    }

}
