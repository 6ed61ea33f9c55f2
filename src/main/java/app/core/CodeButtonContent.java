/*
 * Builds the label inside an outlined button as a Compose lambda that takes a row scope, a
 * composer and a change mask. The sending flag and seconds left are fixed when the object is
 * built. Each call either skips, or picks a label and draws it in the theme's large label style.
 */
package app.core;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public final class CodeButtonContent implements Function3 {
	public final boolean sending;
	public final int secondsLeft;

	/**
	 * Sending wins over the countdown, and a secondsLeft of zero or below selects the request
	 * label.
	 */
	public CodeButtonContent(int secondsLeft, boolean sending) {
		this.sending = sending;
		this.secondsLeft = secondsLeft;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		RowScope scope = (RowScope)scopeArg;
		Composer composer = (Composer)composerArg;
		int changed = (Integer)changedArg;
		Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
		// A masked value of 16 marks the inputs unchanged, so the composer may skip this group.
		if(composer.shouldExecute((changed & 17) != 16, changed & 1)) {
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-452244833, changed, -1, "com.lannoro.ui.LoginForm.<anonymous>.<anonymous> (AccountDialog.kt:372)");
			}
			// Label: sending, countdown until resend, or request code
			String label = this.sending ? "\u53D1\u9001\u4E2D\u2026" : (this.secondsLeft > 0 ? StringFormat.formatCount(this.secondsLeft, " \u79D2\u540E\u91CD\u53D1") : "\u83B7\u53D6\u9A8C\u8BC1\u7801");
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
			}
			// Reads typography from its composition local, in its own trace bracket.
			Typography typography = (Typography)composer.consume(TypographyKt.getLocalTypography());
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			MaterialTextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.getLabelLarge(), composer, 0, 0, 131070);
			// Closes the trace opened for this lambda.
			if(ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
