/*
 * Forwards AudioTrack stream events to the owner's output: data requests and tear-down both send
 * FunctionDispatcher(7), and presentation end sends FunctionDispatcher(8), each with -1 as the
 * first argument.
 */
package app.core;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
    public final StreamEventRegistration owner;

    public AudioTrackCallback(StreamEventRegistration owner) {
        this.owner = owner;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        ((AudioOutput) this.owner.output).events.send(-1, new FunctionDispatcher(7));
    }

    @Override
    public final void onPresentationEnded(AudioTrack audioTrack) {
        ((AudioOutput) this.owner.output).events.send(-1, new FunctionDispatcher(8));
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        ((AudioOutput) this.owner.output).events.send(-1, new FunctionDispatcher(7));
    }
}
