/*
 * Describes one audio encoding format together with the channel layouts it supports, either as an
 * explicit set of channel masks or only as a maximum channel count. The mask constructor derives
 * maxChannelCount from the widest mask, while the count constructor leaves channelMasks null.
 * DEFAULT is picked once at class load by API level, and equals, hashCode and toString all cover
 * the same three fields.
 */
package app.core;

import android.os.Build;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final int format;
    public final int maxChannelCount;
    /**
     * Null when the profile was built from a bare channel count; equals and hashCode tolerate
     * that.
     */
    public final ImmutableSet channelMasks;

    static {
        // From API 33 the default lists explicit masks; older levels fall back to a plain count of
        // 10 with no masks.
        if (Build.VERSION.SDK_INT >= 33) {
            // Every channel mask for one up to ten channels
            ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(Util.getAudioTrackChannelConfig(i));
            }
            DEFAULT = new AudioProfile(2, builder.build());
        } else {
            DEFAULT = new AudioProfile(2, 10);
        }
    }

    /**
     * maxChannelCount is the highest bit count among the masks: masks with 2 and 6 bits set give
     * 6, and an empty set gives 0. Each element must be an Integer or the cast throws.
     */
    public AudioProfile(int format, Set set) {
        this.format = format;
        this.channelMasks = ImmutableSet.copyOf(set);
        Iterator iterator = this.channelMasks.iterator();
        int maxCount = 0;
        while (iterator.hasNext()) {
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        int i = audioProfile.format;
        return this.format == i && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    public final int hashCode() {
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        ImmutableSet masks = this.channelMasks;
        return i + (masks == null ? 0 : masks.hashCode());
    }

    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
