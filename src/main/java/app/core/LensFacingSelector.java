/*
 * Narrows a set of cameras by lens facing and picks one. filter runs each stored LensFacingFilter
 * in turn over what the previous one kept. select maps CameraInfoWrapper objects to their infos,
 * filters them and returns the first wrapper whose info survived. getLensFacing reports the single
 * facing value the filters agree on.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Selects cameras through a set of lens-facing filters.
 */
public final class LensFacingSelector {
    public static final LensFacingSelector DEFAULT_BACK;
    public static final LensFacingSelector DEFAULT_FRONT;
    /**
     * Insertion-ordered, so filters run in the order they were added.
     */
    public final LinkedHashSet cameraFilterSet;

    static {
        LinkedHashSet backFilters = new LinkedHashSet();
        backFilters.add(new LensFacingFilter(0));
        DEFAULT_BACK = new LensFacingSelector(backFilters);
        LinkedHashSet frontFilters = new LinkedHashSet();
        frontFilters.add(new LensFacingFilter(1));
        DEFAULT_FRONT = new LensFacingSelector(frontFilters);
    }

    public LensFacingSelector(LinkedHashSet cameraFilterSet) {
        this.cameraFilterSet = cameraFilterSet;
    }

    /**
     * With no filters the result is a copy of the input; with one filter for facing 0 and inputs
     * A(0), B(1), C(0), the result is [A, C] in input order.
     */
    public final ArrayList filter(ArrayList cameraInfos) {
        ArrayList filtered = new ArrayList(cameraInfos);
        Iterator it = this.cameraFilterSet.iterator();
        while (it.hasNext()) {
            LensFacingFilter lensFacingFilter = (LensFacingFilter) it.next();
            // Each pass reads the previous pass's result through a read-only view.
            List current = Collections.unmodifiableList(filtered);
            lensFacingFilter.getClass();
            ArrayList matches = new ArrayList();
            Iterator infoIterator = current.iterator();
            while (infoIterator.hasNext()) {
                CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) infoIterator.next();
                BrowserUtils.checkArgumentMessage(cameraInfoInternal instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
                if (cameraInfoInternal.getLensFacing() == lensFacingFilter.lensFacing) {
                    matches.add(cameraInfoInternal);
                }
            }
            filtered = matches;
        }
        filtered.retainAll(cameraInfos);
        return filtered;
    }

    /**
     * Returns null when there are no filters and the shared value when all agree: filters {0, 0}
     * give 0, while {0, 1} throw IllegalStateException.
     */
    public final Integer getLensFacing() {
        Iterator it = this.cameraFilterSet.iterator();
        Integer lensFacing = null;
        int i = 0;
        while (it.hasNext()) {
            LensFacingFilter lensFacingFilter = (LensFacingFilter) it.next();
            if (lensFacingFilter instanceof LensFacingFilter) {
                Integer num = lensFacingFilter.lensFacing;
                if (lensFacing == null) {
                    lensFacing = num;
                    i = 1;
                } else if (!lensFacing.equals(num)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        if (i != 0) {
            return lensFacing;
        }
        return null;
    }

    /**
     * Wrappers keep the iteration order of cameras, so the first match in that order is returned;
     * an empty input or no match throws IllegalArgumentException.
     */
    public final CameraInfoWrapper select(LinkedHashSet cameras) {
        ArrayList cameraInfos = new ArrayList();
        Iterator it = cameras.iterator();
        while (it.hasNext()) {
            cameraInfos.add(((CameraInfoWrapper) it.next()).getCameraInfo());
        }
        List filteredInfos = filter(cameraInfos);
        LinkedHashSet matching = new LinkedHashSet();
        Iterator cameraIterator = cameras.iterator();
        while (cameraIterator.hasNext()) {
            CameraInfoWrapper cameraInfoWrapper = (CameraInfoWrapper) cameraIterator.next();
            if (filteredInfos.contains(cameraInfoWrapper.getCameraInfo())) {
                matching.add(cameraInfoWrapper);
            }
        }
        Iterator selectedIterator = matching.iterator();
        if (!selectedIterator.hasNext()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return (CameraInfoWrapper) selectedIterator.next();
    }
}
