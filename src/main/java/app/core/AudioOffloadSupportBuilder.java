package app.core;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;

public final class AudioOffloadSupportBuilder {
    public int bufferMultiplier;
    public boolean isFormatSupportedForOffload;
    public boolean isGaplessSupported;
    public boolean isSpeedChangeSupported;

    public AudioOffloadSupportBuilder() {
        this.bufferMultiplier = 0;
    }

    public final AudioOffloadSupport build() {
        // Gapless or speed-change support is valid only together with offload support. Any other
        // combination throws IllegalStateException.
        if (!this.isFormatSupportedForOffload) {
            if (this.isGaplessSupported || this.isSpeedChangeSupported) {
                throw new IllegalStateException(
                        "Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
            }
        }
        return toOffloadSupport(this);
    }

    /**
     * The media3 AudioOffloadSupport with the builder's three flags. Its constructor from a builder
     * is private, so it is made through its public Builder; bufferMultiplier has no field there.
     */
    private static AudioOffloadSupport toOffloadSupport(AudioOffloadSupportBuilder builder) {
        return new AudioOffloadSupport.Builder()
                .setIsFormatSupported(builder.isFormatSupportedForOffload)
                .setIsGaplessSupported(builder.isGaplessSupported)
                .setIsSpeedChangeSupported(builder.isSpeedChangeSupported)
                .build();
    }
}
