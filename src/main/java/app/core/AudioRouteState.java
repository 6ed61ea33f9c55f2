/*
 * Holds the mutable routing state for one audio source: the fixed source format, the audio
 * attributes, a priority, an output device, two flags and two ids that start at -1. The copy
 * constructor copies all eight fields from another instance, so fields of the copy can be
 * reassigned without changing the original.
 */
package app.core;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;

public final class AudioRouteState {
    public final Format2 source;
    public AudioAttributes mode;
    public int priority;
    public AudioDeviceInfo device;
    public boolean active;
    public boolean restricted;
    public int selectedId;
    public int routeType;

    public AudioRouteState(Format2 format2) {
        this.source = format2;
        this.mode = AudioAttributes.DEFAULT;
        this.priority = 0;
        this.selectedId = -1;
        this.routeType = -1;
    }

    public AudioRouteState(AudioRouteState audioRouteState) {
        this.source = audioRouteState.source;
        this.mode = audioRouteState.mode;
        this.device = audioRouteState.device;
        this.active = audioRouteState.active;
        this.priority = audioRouteState.priority;
        this.selectedId = audioRouteState.selectedId;
        this.restricted = audioRouteState.restricted;
        this.routeType = audioRouteState.routeType;
    }
}
