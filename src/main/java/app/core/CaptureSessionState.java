/*
 * Base class holding mutable capture-session settings: surfaces, callbacks, output targets, queued
 * single and burst requests, plus optional input and output configuration.
 */
package app.core;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureSessionState {
    public SessionCallback sessionCallback;
    /**
     * Keeps insertion order and drops duplicates.
     */
    public final LinkedHashSet pendingSurfaces = new LinkedHashSet();
    public final CallbackList captureCallbacks = new CallbackList();
    public final ArrayList outputTargets = new ArrayList();
    public final ArrayList pendingRequests = new ArrayList();
    public final ArrayList pendingBursts = new ArrayList();
    /**
     * Both configurations stay null until assigned.
     */
    public InputConfiguration inputConfig = null;
    public OutputConfig outputConfig = null;
}
