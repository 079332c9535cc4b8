/*
 * Keeps a label and a list of entries in final fields set by the constructor; the nested Builder
 * starts with an empty title and an empty items list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BundleInfo {
    public static final int DEFAULT_FLAGS;
    public final String label;
    public final List entries;

    public static final class Builder {
        public String title = "";
        public List items = new ArrayList();
    }

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new Builder().items);
    }

    public BundleInfo(String label, List entries) {
        this.label = label;
        this.entries = entries;
    }
}
