package app.core;
import androidx.compose.ui.layout.Measurable;
import androidx.media3.extractor.TrackOutput;

import androidx.media3.exoplayer.ExoPlayer;
import java.util.ArrayList;
import java.util.List;

public abstract class ListCache {
    public final Object cache;

    /**
     * Passing 1 creates a CacheMap cache and any other value a TimelineState. Only instances built
     * with 1 may call getOrBuildList, which casts the cache to CacheMap.
     */
    public ListCache(int i) {
        switch (i) {
            case 1:
                CacheMap empty = CacheFactory.EMPTY;
                this.cache = new CacheMap();
                break;
            default:
                this.cache = new TimelineState();
                break;
        }
    }

    /**
     * On a miss for slot i, this subcomposes the slot, measures each child with j and stores the
     * list. Later calls return that same list.
     */
    public List getOrBuildList(SlotMeasureScope scope, int i, long j) {
        CacheMap cacheMap = (CacheMap) this.cache;
        List list = (List) cacheMap.get(i);
        if (list != null) {
            return list;
        }
        List subcompose = scope.subcompose(i);
        int size = subcompose.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((Measurable) subcompose.get(i2)).measure(j));
        }
        cacheMap.put(i, arrayList);
        return arrayList;
    }

    /**
     * This casts to ExoPlayer, so only a subclass that is one may call it. It reports true only
     * when the playback state is 3 (ready), play-when-ready is set and no suppression reason is
     * reported.
     */
    public boolean isEnded() {
        ExoPlayer playerController = (ExoPlayer) this;
        if (playerController.getPlaybackState() != 3 || !playerController.getPlayWhenReady()) {
            return false;
        }
        return playerController.getPlaybackSuppressionReason() == 0;
    }

    public abstract void seekTo(int i, long j);

    public ListCache(TrackOutput trackOutput) {
        this.cache = trackOutput;
    }
}
