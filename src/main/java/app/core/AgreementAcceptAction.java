/*
 * Handles the accept-and-continue tap of a login form: it checks the agreement checkbox state,
 * blocks overlapping requests, resets the feedback messages and starts a LoginLambda coroutine.
 * All form and status values live in the MutableState objects captured at construction, so the UI
 * and the launched coroutine read and write the same state.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class AgreementAcceptAction implements Function0 {
    public final MutableState $accountState;
    public final MutableState $agreedState;
    public final Context $context;
    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableState $messageState;
    public final Function1 $onError;
    public final Function0 $onSuccess;
    public final MutableState $passwordState;
    public final MutableState $userState;
    public final CoroutineScope $scope;
    public final MutableState $tokenState;
    public final MutableState $verifyCodeState;

    public AgreementAcceptAction(CoroutineScope coroutineScope2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Context context, Function0 function0, Function1 function1, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.$scope = coroutineScope2;
        this.$agreedState = mutableState;
        this.$messageState = mutableState2;
        this.$loadingState = mutableState3;
        this.$errorState = mutableState4;
        this.$context = context;
        this.$onSuccess = function0;
        this.$onError = function1;
        this.$accountState = mutableState5;
        this.$passwordState = mutableState6;
        this.$verifyCodeState = mutableState7;
        this.$tokenState = mutableState8;
        this.$userState = mutableState9;
    }

    @Override // app.core.Function0
    public final Object invoke() {
        // When the agreement is unchecked, only the message is set, to a prompt asking the user to
        // read and accept the user agreement and privacy policy, and no request is made.
        if (!((Boolean) this.$agreedState.getValue()).booleanValue()) {
            this.$messageState.setValue("请先阅读并同意《用户协议》和《隐私政策》");
        } else if (!((Boolean) this.$loadingState.getValue()).booleanValue()) {
            this.$messageState.setValue("");
            this.$errorState.setValue("");
            // Loading is raised before the launch, so a tap that arrives before the coroutine runs
            // is already rejected by the check above.
            this.$loadingState.setValue(true);
            BuildersKt.launch(this.$scope, null, new LoginLambda(this.$context, this.$onSuccess, this.$onError, this.$accountState, this.$passwordState, this.$verifyCodeState, this.$tokenState, this.$loadingState, this.$userState, this.$messageState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
