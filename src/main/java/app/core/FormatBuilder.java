package app.core;

/**
 * The mutable values a Format2 is built from. Made from an existing format by Format2.buildUpon,
 * changed field by field, and turned into a new format with new Format2(builder).
 */
public final class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate;
    public int peakBitrate;
    public String codecs;
    public String containerMimeType;
    public String sampleMimeType;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public float frameRate;
    public int channelCount;
    public int sampleRate;
    public int tileCountHorizontal;
    public int tileCountVertical;

    /**
     * Starts with every value of the given format. The combined bitrate is not copied, because
     * Format2 works it out again from the average and peak bitrates.
     */
    public FormatBuilder(Format2 format) {
        this.id = format.id;
        this.label = format.label;
        this.language = format.language;
        this.selectionFlags = format.selectionFlags;
        this.roleFlags = format.roleFlags;
        this.averageBitrate = format.averageBitrate;
        this.peakBitrate = format.peakBitrate;
        this.codecs = format.codecs;
        this.containerMimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
        this.width = format.width;
        this.height = format.height;
        this.frameRate = format.frameRate;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.tileCountHorizontal = format.tileCountHorizontal;
        this.tileCountVertical = format.tileCountVertical;
    }
}
