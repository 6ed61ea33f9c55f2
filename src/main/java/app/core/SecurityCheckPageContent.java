/*
 * The column body of a built-in security page. It shows a summary card driven by issueCount, then
 * three titled groups (per-item checks, local data and site media permissions), an extra
 * permission card when that list is non-empty, and a closing footnote. Each group is a groupCard
 * around a remembered composable lambda that receives the lists, callbacks, MutableStates and
 * Context captured at construction. The page therefore shows whatever those lists hold at
 * composition time, and edits flow back through the two Function1 callbacks.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;

public final class SecurityCheckPageContent implements Function3 {
    public final int issueCount;
    public final List checks;
    public final List permissions;
    public final List dataEntries;
    public final Function1 onDataAction;
    public final MutableState dataState;
    public final Context context;
    public final Function1 onPermissionAction;
    public final MutableState permissionState;

    public SecurityCheckPageContent(int issueCount, List checks, List permissions, List dataEntries, Function1 onDataAction, MutableState dataState, Context context, Function1 onPermissionAction, MutableState permissionState) {
        this.issueCount = issueCount;
        this.checks = checks;
        this.permissions = permissions;
        this.dataEntries = dataEntries;
        this.onDataAction = onDataAction;
        this.dataState = dataState;
        this.context = context;
        this.onPermissionAction = onPermissionAction;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope builtinPage = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        Intrinsics.checkNotNullParameter(builtinPage, "$this$BuiltinPage");
        // Bit 0 of flags forces execution. Otherwise the body may be skipped only when (flags &
        // 17) equals 16. For example, flags 16 lets the composer skip, while flags 17 or 0 makes
        // the body run.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-40206295, flags, -1, "com.lannoro.ui.SecurityCheckPage.<anonymous> (PageSecurity.kt:204)");
            }
            // When there are no issues, the headline is a fixed all-passed text. Otherwise
            // StringFormat.surround builds it from the count and two fixed fragments.
            int i = this.issueCount;
            BuiltinPageKt.cardBlock(i == 0 ? "这台设备上的检查都过了" : StringFormat.surround(i, "有 ", " 项建议处理"), "这一页只看本机的真实状态：不联网、不上报、不做任何指纹采集。关掉它也不会让谁少收一份报告 —— 因为没有报告这回事。", null, composer, 0, 4);
            final List list = this.checks;
            // The check and permission titles pass their list sizes as counts; the local-data
            // title passes null instead.
            BuiltinPageKt.sectionTitle("逐项检查", list.size(), null, null, null, composer, 6, 28);
            // Each rememberComposableLambda call has its own fixed key, so Compose keeps the
            // lambda across recompositions while updating what it captures.
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(3799861, true, new ComposeLambda4(list, 5), composer, 54), composer, 6);
            BuiltinPageKt.sectionTitle("本机数据", null, null, null, null, composer, 6, 30);
            final List list1 = this.dataEntries;
            final Function1 function1 = this.onDataAction;
            final MutableState sharedState = this.dataState;
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(1135013214, true, new PageSectionLambda(list1, function1, sharedState, 5), composer, 54), composer, 6);
            final List list2 = this.permissions;
            BuiltinPageKt.sectionTitle("网站媒体权限", list2.size(), null, null, null, composer, 6, 28);
            final MutableState sharedState1 = this.permissionState;
            final Context context = this.context;
            final Function1 function11 = this.onPermissionAction;
            BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(272709053, true, new ComposeLambda5(list2, context, function11, sharedState1, 7), composer, 54), composer, 6);
            // The replace group brackets the optional card, with a distinct key in each branch.
            // Switching between an empty and a non-empty permission list then swaps this slot
            // instead of misaligning later groups. The single endReplaceGroup below closes
            // whichever group was opened.
            if (list2.isEmpty()) {
                composer.startReplaceGroup(502348089);
            } else {
                composer.startReplaceGroup(512235973);
                // This card appears only when at least one permission exists. It gets the context,
                // callback and permission state, but not the list itself.
                BuiltinPageKt.groupCard(ComposableLambdaKt.rememberComposableLambda(379278266, true, new PageContentLambda(context, function11, sharedState1, 4), composer, 54), composer, 6);
            }
            composer.endReplaceGroup();
            BuiltinPageKt.footNote(composer, 0, "网站媒体权限现在按「来源 + 类型」记住：拒绝过的站点不会一滑动就反复弹，允许过的也不会每次重问；上面可以逐条撤销或全部清除。\n\n受保护媒体（DRM 版权视频）按 Chrome 的做法不弹窗、静默放行 —— 否则正版视频播不了；它不涉及摄像头/麦克风，也不会出现在上面的列表里。\n\n密码泄露检测（撞库比对）需要把密码发到服务端 —— 那正好是这套设计里最不能做的事，所以本机只做**本地特征**判断（长度 / 字符构成 / 重复使用），不联网比对。");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On skip, nothing in the body runs, including the trace start and end calls.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
