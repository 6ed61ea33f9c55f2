package app.core;

import android.content.Context;
import android.view.OrientationEventListener;

import com.lannoro.ui.Prefs;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.AG0;
import app.core.FN;
import app.core.J20;
import app.core.QQ;
import app.core.TF;
import app.core.cm0;
import app.core.jX;

/**
 * Kind 1 runs the orientation listener effect; kind 0 handles a location permission ask.
 */
public final class LocationPermissionEffect implements TF {
    public final Context context;
    public final J20 resultState;
    public final J20 requestState;
    public final int kind;

    public LocationPermissionEffect(Context context, CoroutineScope2 scope,
                                    J20 resultState, J20 requestState) {
        this.kind = 0;
        this.context = context;
        this.resultState = resultState;
        this.requestState = requestState;
    }

    public LocationPermissionEffect(Context context, J20 resultState, J20 requestState) {
        this.kind = 1;
        this.context = context;
        this.resultState = resultState;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke(Object param) {
        Context context = this.context;
        J20 requestState = this.requestState;
        J20 resultState = this.resultState;
        switch (this.kind) {
            case 1: {
                FN.u((ComposeScope) param, "$this$DisposableEffect");
                OrientationEventListener listener = new OrientationTracker(context, resultState, requestState);
                // The listener is enabled only when the device can detect orientation; otherwise
                // it is still wrapped in the adapter, but never enabled.
                if (listener.canDetectOrientation())
                    listener.enable();
                return new DisposeAdapter(listener, 14);
            }
            default: {
                GeoAsk ask = (GeoAsk) param;
                PaintStyle host = BrowserHelpers.playerHost;
                // A previous ask is denied and cleared first, so only one ask is outstanding; an
                // exception from its deny callback goes to QQ.g and does not stop the new ask.
                GeoAsk prev = (GeoAsk) resultState.getValue_2();
                if (prev != null) {
                    try {
                        prev.deny.invoke();
                    } catch (Throwable t) {
                        QQ.g(t);
                    }
                }
                resultState.setValue(null);

                BrowserHelpers.dispatchPendingResult(requestState);
                String adblockPref = (String) Prefs.INSTANCE.load(context).get("locationDenied");
                // A missing preference counts as "off".
                if (adblockPref == null)
                    adblockPref = "off";
                // With the preference "on", the ask is denied at once unless fine location is
                // already granted.
                if (adblockPref.equals("on")) {
                    Object result1;
                    try {
                        result1 = ColorUtils2.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    } catch (Throwable t) {
                        result1 = QQ.g(t);
                    }
                    // A cm0 result or a null counts as not granted; 0 is the granted value.
                    Integer granted = (Integer) (result1 instanceof cm0 ? null : result1);
                    if (granted == null || granted.intValue() != 0) {
                        ask.deny.invoke();
                        return AG0.a;
                    }
                }

                // Each of fine and coarse location that is not granted, or whose check failed, is
                // collected as missing.
                Iterable permissions = jX.Q(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"});
                ArrayList missing = new ArrayList();

                Iterator iterator = permissions.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    String perm = (String)element;
                    Object result2;
                    Integer granted;
                    try {
                        result2 = ColorUtils2.checkPermission(context, perm);
                    } catch (Throwable t) {
                        result2 = QQ.g(t);
                    }

                    if (result2 instanceof cm0) {
                        result2 = null;
                    }

                    granted = (Integer)result2;
                    if (granted == null || granted != 0) {
                        missing.add(element);
                    }
                }

                // When nothing is missing the ask goes straight into resultState; otherwise the
                // missing names and an ActionHandler2 callback are posted to requestState.
                if (missing.isEmpty()) {
                    resultState.setValue(ask);
                } else {
                    Object[] arg = missing.toArray(new String[0]);
                    ActionHandler2 onResult = new ActionHandler2(ask, context, resultState, 15);
                    requestState.setValue(new ObjectPair(arg, onResult));
                }
                return AG0.a;
            }
        }
    }
}
