/*
 * Zero-argument action that moves one string preference to its next value, stores it through
 * setter under a fixed key, and sends a status message to notifier. Variants 0, 1 and 2 pass fixed
 * three-value lists to Prefs.cycle for the keys translateTo, identity and swipe; any other variant
 * toggles tabDiscard between two values.
 */
package app.core;

import com.lannoro.ui.Prefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PrefCycleAction implements Function0 {
    // Selects which preference this action cycles.
    public final int variant;
    public final String current;
    public final Function2 setter;
    public final Function1 notifier;

    public PrefCycleAction(String current, Function2 setter, Function1 notifier, int variant) {
        this.variant = variant;
        this.current = current;
        this.setter = setter;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String next = Prefs.INSTANCE.cycle(ListUtils.asList(new String[]{"\u7b80\u4f53\u4e2d\u6587", "\u7e41\u9ad4\u4e2d\u6587", "English"}), this.current);
                this.setter.invoke("translateTo", next);
                this.notifier.invoke("\u7ffb\u8bd1\u76ee\u6807\u8bed\u8a00\uff1a" + next);
                return Unit.INSTANCE;
            }
            case 1: {
                String next = Prefs.INSTANCE.cycle(ListUtils.asList(new String[]{"auto", "always", "never"}), this.current);
                this.setter.invoke("identity", next);
                // The message suffix is picked from next: "always" and "never" each have their own
                // text, and any other value, such as "auto", gets the third.
                this.notifier.invoke("\u7ad9\u70b9\u8eab\u4efd\u6761\uff1a"
                        .concat(Intrinsics.areEqual(next, "always") ? "\u5e38\u663e"
                        : Intrinsics.areEqual(next, "never") ? "\u5e38\u9690" : "\u4ec5\u4e0d\u5b89\u5168\u65f6\u51fa\u73b0"));
                return Unit.INSTANCE;
            }
            case 2: {
                String next = Prefs.INSTANCE.cycle(ListUtils.asList(new String[]{"smart", "always", "off"}), this.current);
                this.setter.invoke("swipe", next);
                // Same pattern: "always" and "off" get their own text, and anything else, such as
                // "smart", gets the third.
                this.notifier.invoke("\u5de6\u53f3\u6ed1\u524d\u8fdb/\u540e\u9000\uff1a"
                        .concat(Intrinsics.areEqual(next, "always") ? "\u59cb\u7ec8"
                        : Intrinsics.areEqual(next, "off") ? "\u5173\u95ed" : "\u667a\u80fd"));
                return Unit.INSTANCE;
            }
            default: {
                // Only "off" moves to "auto"; "auto" or any unrecognised value falls back to
                // "off".
                String next = "off";
                if (Intrinsics.areEqual(this.current, "off")) {
                    next = "auto";
                }
                this.setter.invoke("tabDiscard", next);
                this.notifier.invoke(next.equals("auto")
                        ? "\u6807\u7b7e\u4e22\u5f03\uff1a\u5185\u5b58\u5403\u7d27\u65f6\u81ea\u52a8\u4e22\u540e\u53f0\u6807\u7b7e"
                        : "\u6807\u7b7e\u4e22\u5f03\uff1a\u5df2\u5173\u95ed");
                return Unit.INSTANCE;
            }
        }
    }
}
