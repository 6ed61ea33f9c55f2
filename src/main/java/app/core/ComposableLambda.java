/*
 * Implements one Function2 for eight behaviours picked by mode; each public constant fixes one
 * mode. Modes 0 to 4 are composable bodies that take a Composer and changed flags, and either run
 * their content inside optional trace sections or skip the group. Mode 5 rethrows the IOException
 * it receives, and mode 6 builds a uS from the composer. Every other mode converts an xm's long
 * value to an ARGB Integer. Any Throwable leaves invoke unchanged through sneakyThrow.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Only the mode stored here matters. new ComposableLambda(n) with n below 0 or above 7 behaves
     * like COLOR_TO_ARGB, because the default branch takes every unlisted mode.
     */
    public static final ComposableLambda MODAL_SHEET_232 = new ComposableLambda(0);
    public static final ComposableLambda MODAL_SHEET_133 = new ComposableLambda(1);
    public static final ComposableLambda MODAL_SHEET_269 = new ComposableLambda(2);
    public static final ComposableLambda MODAL_SHEET_ANDROID_338 = new ComposableLambda(3);
    public static final ComposableLambda MODAL_SHEET_ANDROID_422 = new ComposableLambda(4);
    public static final ComposableLambda RETHROW_FILE_ERROR = new ComposableLambda(5);
    public static final ComposableLambda SHEET_WINDOW_INSETS = new ComposableLambda(6);
    public static final ComposableLambda COLOR_TO_ARGB = new ComposableLambda(7);
    public final int mode;

    public ComposableLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Unit unit = Unit.INSTANCE;
            boolean forceExecute = false;
            switch (this.mode) {
                case 0:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        // forceExecute is always false, so the first argument is just (flags & 3)
                        // != 2. For flags 2 this gives false and the composer may skip; for flags
                        // 3 it gives true, and the second argument is 3 & 1 = 1.
                        if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-655173438, intValue, -1,
                                        "androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt.lambda$-655173438.<anonymous> (ModalBottomSheet.kt:232)");
                            }
                            // Modes 0 to 3 make this same call with fixed arguments; only the
                            // trace key and label differ between them.
                            qf.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                // Mode 1 repeats mode 0 exactly except for the trace key.
                case 1:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(1121996006, intValue, -1,
                                        "androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt.lambda$1121996006.<anonymous> (ModalBottomSheet.kt:133)");
                            }
                            qf.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 2:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(1716959002, intValue, -1,
                                        "androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt.lambda$1716959002.<anonymous> (ModalBottomSheet.kt:269)");
                            }
                            qf.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 3:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-1294623166, intValue, -1,
                                        "androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt.lambda$-1294623166.<anonymous> (ModalBottomSheet.android.kt:338)");
                            }
                            qf.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 4:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        // Mode 4 has no content: when it runs it only opens and closes the trace
                        // section, and it still returns Unit.
                        if (composer.shouldExecute((intValue & 3) != 2 ? true : forceExecute, intValue & 1)) {
                            if (qp.isTraceInProgress()) {
                                qp.traceEventStart(-91331245, intValue, -1,
                                        "androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt.lambda$-91331245.<anonymous> (ModalBottomSheet.android.kt:422)");
                            }
                            if (qp.isTraceInProgress()) {
                                qp.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 5:
                    {
                        File file = (File) obj;
                        IOException exception = (IOException) obj2;
                        // The file must be non-null but is not otherwise read. The IOException is
                        // thrown as is, and the catch below passes it on unchanged even though
                        // invoke declares no checked exception.
                        Intrinsics.checkNotNullParameter(file, "<unused var>");
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        throw exception;
                    }
                case 6:
                    {
                        Composer composer = (Composer) obj;
                        int intValue = ((Number) obj2).intValue();
                        // startReplaceGroup must be paired with endReplaceGroup before returning.
                        // On the normal path nothing in between returns early, so the group is
                        // always closed.
                        composer.startReplaceGroup(-511854661);
                        if (qp.isTraceInProgress()) {
                            qp.traceEventStart(-511854661, intValue, -1,
                                    "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:134)");
                        }
                        qf defaults = qf.a;
                        if (qp.isTraceInProgress()) {
                            // Three trace sections open in order: the lambda, then windowInsets,
                            // then safeDrawing. Each traceEventEnd below closes the most recent
                            // one, so the sections close in the reverse order.
                            qp.traceEventStart(-511309409, 6, -1,
                                    "androidx.compose.material3.BottomSheetDefaults.<get-windowInsets> (SheetDefaults.kt:401)");
                        }
                        if (qp.isTraceInProgress()) {
                            qp.traceEventStart(-49441252, 6, -1,
                                    "androidx.compose.foundation.layout.<get-safeDrawing> (WindowInsets.android.kt:211)");
                        }
                        WeakHashMap holders = mL0.w;
                        mL0 insetsHolder = pI0.d(composer);
                        if (qp.isTraceInProgress()) {
                            qp.traceEventEnd();
                        }
                        // Unlike the other Composer modes, this one returns the uS built from the
                        // holder's l field rather than Unit.
                        uS insets = new uS(insetsHolder.l);
                        if (qp.isTraceInProgress()) {
                            qp.traceEventEnd();
                        }
                        if (qp.isTraceInProgress()) {
                            qp.traceEventEnd();
                        }
                        composer.endReplaceGroup();
                        return insets;
                    }
                default:
                    {
                        po0 scope = (po0) obj;
                        long value = ((xm) obj2).a;
                        // Callers get two result types. A value of 16 yields Boolean.FALSE; any
                        // other value is packed into an Integer by ColorArgb.toArgb. The cast to
                        // po0 still throws ClassCastException if obj has another type.
                        return value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ColorArgb.toArgb(value));
                    }
            }
        } catch (Throwable thrown) {
            // The caught Throwable, whether checked or not, is rethrown as the same object;
            // sneakyThrow never returns, so the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
