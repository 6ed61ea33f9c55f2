package app.core;

/**
 * The description of one media track: its ids and labels, container and sample types, codecs and
 * bitrate, and its video, audio and image properties. An int field that is not known holds -1, a
 * float field -1.0f and a string null. Instances are built from a FormatBuilder and never change.
 */
public final class Format2 {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    /** The peak bitrate when known, otherwise the average bitrate. */
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final String sampleMimeType;
    /** An offset added to every sample time; Long.MAX_VALUE means there is none. */
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final int tileCountHorizontal;
    public final int tileCountVertical;

    public Format2(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        int averageBitrate = builder.averageBitrate;
        this.averageBitrate = averageBitrate;
        int peakBitrate = builder.peakBitrate;
        this.peakBitrate = peakBitrate;
        this.bitrate = peakBitrate != -1 ? peakBitrate : averageBitrate;
        this.codecs = builder.codecs;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
    }

    /** Returns a builder that starts with every value of this format. */
    public final FormatBuilder buildUpon() {
        return new FormatBuilder(this);
    }

    /**
     * Completes this format, read from the samples, with a format declared up front (for example in
     * a manifest). The declared id always wins and its label wins when set. Its language wins for
     * audio and text tracks. Bitrates, codecs and, for video, the frame rate are taken from it only
     * where this format has none; codecs only when the declared value names a single codec.
     * Selection and role flags are combined. Merging a format with itself returns it unchanged.
     */
    public final Format2 merge(Format2 declared) {
        if (this == declared) {
            return this;
        }
        String mimeType = this.sampleMimeType;
        boolean isVideo = mimeType != null && mimeType.startsWith("video/");
        boolean isAudio = mimeType != null && mimeType.startsWith("audio/");
        boolean isText = mimeType != null && mimeType.startsWith("text/");
        FormatBuilder builder = buildUpon();
        builder.id = declared.id;
        if (declared.label != null) {
            builder.label = declared.label;
        }
        if ((isAudio || isText) && declared.language != null) {
            builder.language = declared.language;
        }
        if (this.averageBitrate == -1) {
            builder.averageBitrate = declared.averageBitrate;
        }
        if (this.peakBitrate == -1) {
            builder.peakBitrate = declared.peakBitrate;
        }
        if (this.codecs == null && declared.codecs != null && declared.codecs.indexOf(',') < 0) {
            builder.codecs = declared.codecs;
        }
        if (this.frameRate == -1.0f && isVideo) {
            builder.frameRate = declared.frameRate;
        }
        builder.selectionFlags = this.selectionFlags | declared.selectionFlags;
        builder.roleFlags = this.roleFlags | declared.roleFlags;
        return new Format2(builder);
    }

    /** Lists the main values, for example in error messages. */
    @Override
    public final String toString() {
        return "Format(" + this.id + ", " + this.label + ", " + this.containerMimeType + ", " + this.sampleMimeType + ", " + this.codecs + ", " + this.bitrate + ", " + this.language + ", [" + this.width + ", " + this.height + ", " + this.frameRate + "], [" + this.channelCount + ", " + this.sampleRate + "])";
    }
}
