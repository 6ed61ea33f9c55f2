package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The default-value factory handed to the base class of a computed composition local
 * (DefaultValueProvider builds it with kind 11). Such a local takes its default from its computed
 * value holder, so this factory must never be asked: invoking it throws the runtime's internal
 * error "Unexpected call to default provider". Kind 11 is the only case any built file uses.
 */
public final class UnexpectedDefaultLambda implements Function0 {
    public final int kind;

    public UnexpectedDefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return DefaultValueProvider.unexpectedDefault();
    }
}
