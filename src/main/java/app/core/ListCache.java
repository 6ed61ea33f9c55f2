package app.core;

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
     * This casts to PlayerController, so only that subclass may call it. It reports ended only
     * when getState() is 3, the player is ready and no suppression remains after refresh.
     */
    public boolean isEnded() {
        PlayerController playerController = (PlayerController) this;
        if (playerController.getState() != 3 || !playerController.isReady()) {
            return false;
        }
        playerController.refresh();
        return playerController.playlist.suppressionReason == 0;
    }

    public abstract void seekTo(int i, long j);

    public ListCache(TrackOutput trackOutput) {
        this.cache = trackOutput;
    }
}
