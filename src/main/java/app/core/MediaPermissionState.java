package app.core;

/**
 * How far the app may read the device's videos (AppUtils2.mediaPermissionState): FULL access,
 * PARTIAL access to the items the user selected (Android 14 and above), DENIED for now, or
 * SETTINGS_REQUIRED after a permanent denial, when only the system settings can grant it.
 */
public enum MediaPermissionState {
    FULL,
    PARTIAL,
    DENIED,
    SETTINGS_REQUIRED
}
