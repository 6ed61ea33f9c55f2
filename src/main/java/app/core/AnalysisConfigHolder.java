/*
 * Builds one shared image analysis configuration while the class initializes, so every reader of
 * the static field gets the same object. A builder's mutable option set is filled entry by entry,
 * and only then are its options wrapped as immutable options for the config. An exception in the
 * static block would surface as ExceptionInInitializerError on first use of the class.
 */
package app.core;

import android.util.Size;

/**
 * Holds the default image analysis configuration: a 640x480 target size,
 * priority 1, aspect ratio 0, a resolution selection and the standard dynamic range.
 */
public final class AnalysisConfigHolder {

    public static final AnalysisConfig analysisConfig;

    static {
        Size imageSize = new Size(640, 480);
        DynamicRangeValue dynamicRange = DynamicRangeValue.SDR;
        AspectPolicy aspectPolicy = AspectPolicy.DEFAULT;
        Size defaultSize = SizeDefaults.DEFAULT_SIZE;
        ResolutionPolicy resolutionPolicy = new ResolutionPolicy();
        // The policy gets the shared default size, not the 640x480 target size, which is stored
        // separately under its own option key.
        resolutionPolicy.size = defaultSize;
        resolutionPolicy.mode = 1;
        ResolutionSelection resolutionSelection = new ResolutionSelection(aspectPolicy, resolutionPolicy, null);
        ConfigBuilder builder = new ConfigBuilder(3);
        ConfigOption sizeOption = ImageOutputOptions.DEFAULT_SIZE_OPTION;
        MutableOptions options = builder.options;
        options.insert(sizeOption, imageSize);
        options.insert(UseCaseOptions.PRIORITY_OPTION, 1);
        options.insert(ImageOutputOptions.ASPECT_RATIO_OPTION, 0);
        options.insert(ImageOutputOptions.RESOLUTION_OPTION, resolutionSelection);
        if (!dynamicRange.equals(dynamicRange)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        options.insert(DynamicRangeOptions.DYNAMIC_RANGE_OPTION, dynamicRange);
        analysisConfig = new AnalysisConfig(ImmutableOptions.copyOf(options));
    }
}
