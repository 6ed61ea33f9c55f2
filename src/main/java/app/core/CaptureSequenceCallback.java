/*
 * Runnable that forwards one capture-sequence-completed event, with its session, sequence id and
 * frame number, to the callback stored in its owner.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCallback implements Runnable {
    public final CallbackHolder owner;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public CaptureSequenceCallback(CallbackHolder owner, CameraCaptureSession session, int sequenceId,
                            long frameNumber) {

        this.owner = owner;
        this.session = session;
        this.sequenceId = sequenceId;
        this.frameNumber = frameNumber;

    }

    /**
     * When run is called, owner.callback must be a CameraCaptureSession.CaptureCallback, or the
     * cast throws ClassCastException before any event is delivered.
     */
    @Override
    public final void run() {

        ((CameraCaptureSession.CaptureCallback) owner.callback).onCaptureSequenceCompleted(session, sequenceId, frameNumber);

    }

}
