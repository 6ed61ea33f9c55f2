package app.host;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Stand-in for the device's video decoder, put in place by the start (Start.launch): a VP8 decoder
 * listed among the device's codecs (pictures up to 1920 x 1920) that hands each frame on at the
 * size the player set it up with, undecoded. Robolectric lists no codecs, so a video's track would
 * have no decoder and the player no picture size.
 */
public final class DeviceVideoDecoder {
    public static final String NAME = "c2.device.vp8.decoder";

    /** The largest frame the decoder takes in. */
    private static final int FRAME_BYTES = 1 << 20;

    /** The device whose codecs list the decoder; each test's device starts with none. */
    private static Application installedOn;

    private DeviceVideoDecoder() {}

    /** Lists the decoder among this device's codecs, once per device. */
    public static void install() {
        if (installedOn == RuntimeEnvironment.getApplication()) return;
        installedOn = RuntimeEnvironment.getApplication();
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_VP8, 1920, 1920);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        ShadowMediaCodec.addDecoder(NAME, new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES, (input, output) -> output.put(input)));
    }
}
