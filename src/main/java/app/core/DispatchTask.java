/*
 * Runnable that carries a target, an int code and a payload, and on run performs one of nine
 * actions chosen by kind. The actions deliver values to a ValueSink, forward camera session or
 * device callbacks, route activity results through a result registry, notify listener holders, or
 * scroll a WebView. The two constructors set the same fields.
 */
package app.core;
import android.telecom.CallbackRecord;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public DispatchTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Same as the other constructor; only the order of code and payload in the parameter list
     * differs.
     */
    public DispatchTask(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        int code;
        switch (this.kind) {
            case 0: {
                ((ValueSink)this.target).deliverContextKey(this.code, (ContextKey)this.payload);
                break;
            }
            case 1: {
                ((ValueSink)this.target).deliverFrameSnapshot(this.code, (FrameSnapshot)this.payload);
                break;
            }
            case 2: {
                ((CameraCaptureSession.CaptureCallback)((CaptureCallbackWrapper)this.target).callback).onCaptureSequenceAborted((CameraCaptureSession)this.payload, this.code);
                break;
            }
            case 3: {
                ((CameraDevice.StateCallback)((StateCallbackWrapper)this.target).callback).onError((CameraDevice)this.payload, this.code);
                break;
            }
            case 4: {
                Serializable result = (Serializable)((ActivityResultContract.SynchronousResult)this.payload).getValue();
                ResultRegistry registry = (ComponentResultRegistry)this.target;
                // Maps the request code to its registered key; if the code has no key, nothing
                // happens.
                String key = (String)registry.requestCodeToKey.get(this.code);
                if (key != null) {
                    CallbackRecord record = (CallbackRecord)registry.keyToCallback.get(key);
                    if ((record != null ? record.callback : null) == null) {
                        // No callback registered for the key: keep the result as pending.
                        registry.pendingResults.remove(key);
                        // Stores the parsed result under the key after removing any raw entry for
                        // it from pendingResults.
                        registry.parsedPendingResults.put(key, result);
                    } else {
                        ResultCallback callback = record.callback;
                        // The callback fires only if the key is still in launchedKeys. Removing it
                        // means a repeated dispatch for the key skips the callback, unless the key
                        // was added back.
                        if (registry.launchedKeys.remove(key)) {
                            ((SerializableResultCallback)callback).onResult(result);
                        }
                    }
                }
                break;
            }
            case 5: {
                code = this.code;
                // Wraps the SendIntentException in an Intent with the intent-sender request
                // action. It then dispatches the Intent for this code with result code 0, which is
                // Activity.RESULT_CANCELED.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)this.payload);
                ((ComponentResultRegistry)this.target).dispatchResult(code, 0, intent);
                break;
            }
            case 6: {
                ((ResultHost)this.target).receiver.deliverResult(this.code, (Serializable)this.payload);
                break;
            }
            case 7: {
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
                // the loop do not disturb it.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.target) {
                    if (!(holder.released)) {
                        code = this.code;
                        // A code of -1 adds no flag; any other code is added to the holder's flags
                        // before the event runs.
                        if (code != -1) {
                            holder.flags.add(code);
                        }
                        // pending is set before the event is invoked with the holder's listener,
                        // and only for holders that are not released.
                        holder.pending = true;
                        ((ListenerEvent)this.payload).invoke(holder.listener);
                    }
                }
                break;
            }
            default: {
                WebView webView = (WebView) this.target;
                // Scrolls vertically to code only if the WebView still shows the URL given as
                // payload. areEqual also treats two nulls as equal.
                if (Intrinsics.areEqual(webView.getUrl(), (String)this.payload)) {
                    webView.scrollTo(0, this.code);
                    break;
                }
                break;
            }
        }
    }
}
