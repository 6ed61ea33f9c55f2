/*
 * Runs as a coroutine body that checks the stored login, asks the account API for a single sign-on
 * ticket using the account token, and turns each handled outcome into an AccountResult. A missing
 * or expired account yields NOT_LOGGED_IN without calling the API. A valid ticket yields the
 * sign-on URL, an invalid one yields INVALID_TICKET, and a failure passes on its own message and
 * code.
 */
package app.core;

import android.content.Context;

import com.lannoro.ui.AccountApi;
import com.lannoro.ui.AccountStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;

public final class SsoTicketFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public SsoTicketFetcher(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SsoTicketFetcher(context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the same context and runs its body at once; the Unit
        // passed in is not read.
        return ((SsoTicketFetcher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AccountStore store = AccountStore.INSTANCE;
        Context context = this.context;
        StoredAccount account = store.load(context);
        if (account == null) {
            return new AccountResult(false, "账号登录状态已失效，请重新登录", "NOT_LOGGED_IN", null, 0, null);
        }
        // An expired account is cleared from the store before the same NOT_LOGGED_IN result as a
        // missing one is returned.
        if (store.isExpired(account)) {
            store.clear(context);
            return new AccountResult(false, "账号登录状态已失效，请重新登录", "NOT_LOGGED_IN", null, 0, null);
        }
        AccountApi api = AccountApi.INSTANCE;
        TicketResponse response = api.ssoTicket(account.token);
        if (response instanceof TicketSuccess) {
            String ticket = ((TicketSuccess) response).json.optString("ticket");
            if (api.isValidTicket(ticket)) {
                // Success carries only the URL that appSsoUrl builds from the ticket, with no
                // message or code.
                return new AccountResult(true, null, null, api.appSsoUrl(ticket), 0, null);
            }
            return new AccountResult(false, "个人中心免登录票据无效，请稍后重试", "INVALID_TICKET", null, 0, null);
        }
        // Only TicketSuccess and FailResult are handled; any other response type throws
        // NoWhenBranchMatchedException.
        if (!(response instanceof FailResult)) {
            throw new NoWhenBranchMatchedException();
        }
        FailResult failure = (FailResult) response;
        // an unauthorized reply means the stored login is no longer valid
        if (failure.status == 401) {
            store.clear(context);
        }
        return new AccountResult(false, failure.message, failure.code, null, 0, null);
    }
}
