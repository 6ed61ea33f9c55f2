/*
 * Presents an OptionBundle through three option interfaces: use-case, image-output and thread
 * options. Each getter does one of two things. It reads a single option key through retrieveOption
 * or retrieveOptionOrDefault, or it passes this adapter to a static helper in OptionDefaults,
 * ImageOutputDefaults or IntrinsicsHelper. The bundle is the adapter's only field, and getConfig
 * hands it back.
 */
package app.core;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Camera2ConfigAdapter implements UseCaseOptions, ImageOutputOptions, ThreadOptions {
    /**
     * Backing option bundle; within this class it is only stored and returned by getConfig.
     */
    public final OptionBundle source;

    public Camera2ConfigAdapter(OptionBundle source) {
        this.source = source;
    }

    @Override
    public final TargetRotation findTargetRotation() {
        // A null default is passed, so an unset rotation comes back as null; getTargetRotation
        // reads the same key without a default.
        return (TargetRotation) retrieveOptionOrDefault(UseCaseOptions.TARGET_ROTATION, null);
    }

    @Override
    public final Object retrieveOption(ConfigOption option) {
        // The lookup itself is done by OptionDefaults with this adapter passed in; several typed
        // getters below go through it or retrieveOptionOrDefault.
        return OptionDefaults.retrieveOption(this, option);
    }

    @Override
    public final Object retrieveOptionOrDefault(ConfigOption option, Object defaultValue) {
        return OptionDefaults.retrieveOptionOrDefault(this, option, defaultValue);
    }

    @Override
    public final Size getMaxResolution() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // An unset key yields null; a stored value of another type fails the cast with
        // ClassCastException.
        return (Size) retrieveOptionOrDefault(ImageOutputOptions.MAX_RESOLUTION, null);
    }

    @Override
    public final String getTargetNameOrDefault(String defaultName) {
        return OptionDefaults.getTargetNameOrDefault(this, defaultName);
    }

    @Override
    public final boolean isHighResolutionDisabled() {
        return OptionDefaults.isHighResolutionDisabled(this);
    }

    @Override
    public final Size getDefaultResolution() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // Same null-default read as getMaxResolution, for the default-resolution key.
        return (Size) retrieveOptionOrDefault(ImageOutputOptions.DEFAULT_RESOLUTION, null);
    }

    @Override
    public final boolean containsOption(ConfigOption option) {
        return OptionDefaults.containsOption(this, option);
    }

    @Override
    public final int getAspectRatio() {
        return ImageOutputDefaults.getAspectRatio(this);
    }

    @Override
    public final void findOptions(OptionVisitor visitor) {
        OptionDefaults.findOptions(this, visitor);
    }

    @Override
    public final Set getPriorities(ConfigOption option) {
        return OptionDefaults.getPriorities(this, option);
    }

    @Override
    public final int getMirrorMode() {
        return ImageOutputDefaults.getMirrorMode(this);
    }

    @Override
    public final Size getTargetResolution() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        return (Size) retrieveOptionOrDefault(ImageOutputOptions.TARGET_RESOLUTION, null);
    }

    @Override
    public final UseCaseType getUseCaseType() {
        return OptionDefaults.getUseCaseType(this);
    }

    @Override
    public final OptionSource getConfig() {
        // Returns the same bundle reference given to the constructor.
        return this.source;
    }

    @Override
    public final CaptureMode getCaptureMode() {
        // Null when the capture mode option is unset.
        return (CaptureMode) retrieveOptionOrDefault(UseCaseOptions.CAPTURE_MODE, null);
    }

    @Override
    public final int getFlags() {
        return OptionDefaults.getFlags(this);
    }

    @Override
    public final int getMaxCaptures() {
        // Calls OptionDefaults directly instead of this.retrieveOption, which delegates to the
        // same method; the result is auto-unboxed, so a null value throws NullPointerException.
        return (Integer) OptionDefaults.retrieveOption(this, CaptureLimitOptions.MAX_CAPTURES);
    }

    @Override
    public final int getPriority() {
        return ImageOutputDefaults.getPriority(this);
    }

    @Override
    public final ArrayList getCaptureStages() {
        return ImageOutputDefaults.getCaptureStages(this);
    }

    @Override
    public final CaptureSettings getTargetCaptureConfig() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // Optional form of the capture-config read: null if unset, while
        // requireTargetCaptureConfig reads the same key with no default.
        return (CaptureSettings) retrieveOptionOrDefault(ImageOutputOptions.TARGET_CAPTURE_CONFIG, null);
    }

    @Override
    public final int getTargetFrameRate() {
        return OptionDefaults.getTargetFrameRate(this);
    }

    @Override
    public final TargetRotation getTargetRotation() {
        // No default is passed, so the result for an unset key is whatever
        // OptionDefaults.retrieveOption returns, unlike the null fallback in findTargetRotation.
        return (TargetRotation) retrieveOption(UseCaseOptions.TARGET_ROTATION);
    }

    @Override
    public final Range getZoomRange() {
        // Returned as a raw Range; the element type is not checked here.
        return (Range) retrieveOptionOrDefault(UseCaseOptions.ZOOM_RANGE, null);
    }

    @Override
    public final int getOccupancyPriority() {
        return OptionDefaults.getOccupancyPriority(this);
    }

    @Override
    public final OptionPriority getOptionPriority(ConfigOption option) {
        return OptionDefaults.getOptionPriority(this, option);
    }

    @Override
    public final Set getOptionNames() {
        return OptionDefaults.getOptionNames(this);
    }

    @Override
    public final Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        return OptionDefaults.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public final ExecutorHandle getBackgroundExecutor() {
        // The executor comes from IntrinsicsHelper rather than OptionDefaults, again with this
        // adapter passed in.
        return IntrinsicsHelper.getBackgroundExecutor(this);
    }

    @Override
    public final String getTargetName() {
        return OptionDefaults.getTargetName(this);
    }

    @Override
    public final boolean hasOutputRotation() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // Presence check for the output-rotation key, usable before getOutputRotation, which
        // unboxes the stored value.
        return containsOption(ImageOutputOptions.OUTPUT_ROTATION);
    }

    @Override
    public final List getSupportedResolutions() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // Null when no supported-resolution list is set.
        return (List) retrieveOptionOrDefault(ImageOutputOptions.SUPPORTED_RESOLUTIONS, null);
    }

    @Override
    public final int getOutputRotation() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        // intValue() on a null lookup result throws NullPointerException, so the key needs to be
        // set first.
        return ((Integer) retrieveOption(ImageOutputOptions.OUTPUT_ROTATION)).intValue();
    }

    @Override
    public final boolean isZoomEnabled() {
        return OptionDefaults.isZoomEnabled(this);
    }

    @Override
    public final CaptureSettings requireTargetCaptureConfig() {
        int initMarker = ImageOutputDefaults.INIT_MARKER;
        return (CaptureSettings) retrieveOption(ImageOutputOptions.TARGET_CAPTURE_CONFIG);
    }
}
