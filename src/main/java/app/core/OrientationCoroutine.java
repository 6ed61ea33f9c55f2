/*
 * One-shot coroutine effect that picks a screen orientation for the player. It acts only in
 * fullscreen, with a positive width and height, and when the current route differs from the last
 * one handled. It then maps the setting to an orientation, writes it, and records the route as
 * handled. create copies the captured states into a fresh instance; invoke runs the body at once
 * and returns Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class OrientationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsMode $setting;
    public final MutableState $playerMode;
    public final IntStateHolder $width;
    public final IntStateHolder $height;
    public final MutableState $routeState;
    public final MutableState $routeHolder;
    public final MutableState $orientationState;

    public OrientationCoroutine(SettingsMode setting, MutableState playerMode, IntStateHolder width, IntStateHolder height, MutableState routeState, MutableState routeHolder, MutableState orientationState, Continuation continuation) {
        super(2, continuation);
        this.$setting = setting;
        this.$playerMode = playerMode;
        this.$width = width;
        this.$height = height;
        this.$routeState = routeState;
        this.$routeHolder = routeHolder;
        this.$orientationState = orientationState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OrientationCoroutine(this.$setting, this.$playerMode, this.$width, this.$height, this.$routeState, this.$routeHolder, this.$orientationState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OrientationCoroutine coroutine = (OrientationCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // state is touched.
        ResultKt.throwOnFailure(obj);
        // Because the route is compared with the stored one, each route change applies an
        // orientation at most once.
        if (this.$playerMode.getValue() == PlayerMode.FULLSCREEN && this.$width.getIntValue() > 0 && this.$height.getIntValue() > 0 && !CommonUtils.areEqual((String) this.$routeState.getValue(), (String) this.$routeHolder.getValue())) {
            int width = this.$width.getIntValue();
            int height = this.$height.getIntValue();
            // Ordinal 0 follows the aspect ratio, 1 forces PORTRAIT, 2 selects AUTO, and any other
            // ordinal throws.
            int ordinal = this.$setting.ordinal();
            OrientationMode mode;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    mode = OrientationMode.AUTO;
                } else {
                    mode = OrientationMode.PORTRAIT;
                }
            } else {
                // Example: 1920 by 1080 gives LANDSCAPE; 1080 by 1920, or a square size, gives
                // PORTRAIT. The height check repeats the earlier guard.
                mode = width > height && height > 0 ? OrientationMode.LANDSCAPE : OrientationMode.PORTRAIT;
            }
            this.$orientationState.setValue(mode);
            // Recording the route after setting the mode makes the guard fail on the next run
            // until the route changes again.
            this.$routeState.setValue(this.$routeHolder.getValue());
        }
        return Unit.INSTANCE;
    }
}
