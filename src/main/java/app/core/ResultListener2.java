/*
 * Callback that receives a media source together with the timeline reported for it.
 */
package app.core;
import androidx.media3.exoplayer.source.MediaSource;

public interface ResultListener2 {

    void onEvent(MediaSource source, Timeline timeline);

}
