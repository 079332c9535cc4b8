/*
 * Holds the ordered level-up screens that are passed serialized in an intent and read by index in
 * LevelUp.
 */
package com.brinetia.brinetia.levelups;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class LevelUpList implements Serializable {

    private List<LevelUpBundle> bundles;

    public LevelUpList() {
        this.bundles = new LinkedList<>();
    }

    /**
     * Returns null, rather than throwing, for a missing list or an index out of range, and LevelUp
     * treats that null as the end.
     */
    LevelUpBundle getBundleAt(int i) {
        if (bundles == null) {
            return null;
        }

        if (i < 0 || i >= bundles.size()) {
            return null;
        }

        return bundles.get(i);
    }

    public void addBundle(LevelUpBundle bundle) {
        bundles.add(bundle);
    }

    public boolean isEmpty() {
        return bundles == null || bundles.isEmpty();
    }

    public int size() {
        return bundles == null ? 0 : bundles.size();
    }
}
