/*
 * Runs one of several deferred UI actions when invoked, picked by type, and reports through
 * onResult. Each branch calls the action and onResult in a set order. The two constructors set the
 * same four fields and differ only in argument order.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final String value;
    public final Function1 onResult;
    public final Function0 action;
    public final int type;

    public DeferredAction(Function0 action, Function1 onResult, String str, int type) {
        this.type = type;
        this.action = action;
        this.onResult = onResult;
        this.value = str;
    }

    /**
     * Same fields as the other constructor, with the string first and the action third.
     */
    public DeferredAction(String value, Function1 onResult, Function0 action, int type) {
        this.type = type;
        this.value = value;
        this.onResult = onResult;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Removes the folder before reporting, and runs the action only after the message
            // naming the removed folder is sent.
            case 0:
                LocalStore.INSTANCE.removeFolder(this.value);
                Function1 callback = this.onResult;
                String message = "已删除「" + this.value + "」";
                callback.invoke(message);
                this.action.invoke();
                break;
            case 1:
                // An empty value skips the action and reports a prompt to open a web page first.
                if (this.value.length() == 0) {
                    this.onResult.invoke("请先打开一个网页再设置");
                    break;
                } else {
                    this.action.invoke();
                    break;
                }
            // Any unknown type behaves like 2, 3 and 4: run the action, then pass value to
            // onResult.
            case 2:
            default:
                this.action.invoke();
                this.onResult.invoke(this.value);
                break;
            case 3:
                this.action.invoke();
                this.onResult.invoke(this.value);
                break;
            case 4:
                this.action.invoke();
                this.onResult.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
