/*
 * Two camera states, idle and streaming, with no data attached.
 */
package app.core;

public enum CameraState {
    IDLE,
    STREAMING
}
