/*
 * A callback with two modes, fixed by which constructor is used. Kind 1 runs as a DisposableEffect
 * body: it starts an OrientationTracker and returns a DisposeAdapter wrapping it. Kind 0 handles a
 * GeoAsk location request. It first denies and clears any pending ask in resultState. If the
 * stored "locationDenied" preference is "on", it denies the new ask at once unless fine location
 * is granted. Otherwise it stores the ask in resultState when both location permissions are
 * granted, or publishes the missing permissions with a result handler in requestState.
 */
package app.core;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.OrientationEventListener;

import com.lannoro.ui.Prefs;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.DisposableEffectScope;

public final class LocationPermissionEffect implements Function1 {
    public final Context context;
    public final MutableState resultState;
    public final MutableState requestState;
    public final int kind;

    public LocationPermissionEffect(Context context, CoroutineScope scope,
                                    MutableState resultState, MutableState requestState) {
        this.kind = 0;
        this.context = context;
        this.resultState = resultState;
        this.requestState = requestState;
    }

    public LocationPermissionEffect(Context context, MutableState resultState, MutableState requestState) {
        this.kind = 1;
        this.context = context;
        this.resultState = resultState;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke(Object param) {
        Context context = this.context;
        MutableState requestState = this.requestState;
        MutableState resultState = this.resultState;
        switch (this.kind) {
            case 1: {
                // The cast fails if this mode is invoked with anything other than the
                // DisposableEffectScope receiver.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) param, "$this$DisposableEffect");
                OrientationEventListener listener = new OrientationTracker(context, resultState, requestState);
                // Listening is turned on only when the device can detect orientation, but the
                // adapter is returned in either case.
                if (listener.canDetectOrientation())
                    listener.enable();
                return new DisposeAdapter(listener, 14);
            }
            default: {
                GeoAsk ask = (GeoAsk) param;
                // A previous ask is denied and cleared first, so only one ask is outstanding; an
                // exception from its deny callback goes to ResultKt.createFailure and does not stop the new ask.
                GeoAsk prev = (GeoAsk) resultState.getValue();
                if (prev != null) {
                    try {
                        prev.deny.invoke();
                    } catch (Throwable t) {
                        ResultKt.createFailure(t);
                    }
                }
                resultState.setValue(null);

                BrowserHelpers.dispatchPendingResult(requestState);
                // The preferences are loaded again on each ask. A missing "locationDenied" entry
                // counts as "off", and only the exact string "on" enables the early denial check.
                String adblockPref = (String) Prefs.INSTANCE.load(context).get("locationDenied");
                if (adblockPref == null)
                    adblockPref = "off";
                if (adblockPref.equals("on")) {
                    Object result1;
                    try {
                        // Any exception from the permission query is captured as a Result failure
                        // instead of being thrown.
                        result1 = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    } catch (Throwable t) {
                        result1 = ResultKt.createFailure(t);
                    }
                    // A Result.Failure result or a null counts as not granted; 0 is the granted value.
                    Integer granted = (Integer) (result1 instanceof Result.Failure ? null : result1);
                    if (granted == null || granted.intValue() != 0) {
                        // With the preference on and fine location not granted, the ask is denied
                        // without a permission request, and resultState stays null.
                        ask.deny.invoke();
                        return Unit.INSTANCE;
                    }
                }

                // Both fine and coarse location are checked, and every one not reported as 0 is
                // collected. For example, coarse granted with fine denied leaves missing =
                // [ACCESS_FINE_LOCATION].
                Iterable permissions = CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"});
                ArrayList missing = new ArrayList();

                Iterator iterator = permissions.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    String perm = (String)element;
                    Object result2;
                    Integer granted;
                    try {
                        result2 = ContextCompat.checkSelfPermission(context, perm);
                    } catch (Throwable t) {
                        result2 = ResultKt.createFailure(t);
                    }

                    if (result2 instanceof Result.Failure) {
                        result2 = null;
                    }

                    granted = (Integer)result2;
                    if (granted == null || granted != 0) {
                        missing.add(element);
                    }
                }

                if (missing.isEmpty()) {
                    // With nothing missing, the ask becomes the pending result directly and no
                    // permission request is published.
                    resultState.setValue(ask);
                } else {
                    Object[] arg = missing.toArray(new String[0]);
                    ActionHandler2 onResult = new ActionHandler2(ask, context, resultState, 15);
                    // The pair is the permission-request hand-off: the missing names as a String
                    // array, and an ActionHandler2 built from the ask, the context and resultState
                    // to handle the result.
                    requestState.setValue(new ObjectPair(arg, onResult));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
