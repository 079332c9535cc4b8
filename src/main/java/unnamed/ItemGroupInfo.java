/*
 * Holds a list of ItemPair objects and two parallel lists of their resolved values, all filled
 * once in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroupInfo {

    public final List items;

    public final ArrayList labels;

    public final ArrayList names;

    public ItemGroupInfo(List list) {
        this.items = list;
        this.names = new ArrayList<>(list.size());
        this.labels = new ArrayList<>(list.size());
        // Index i of names and labels matches item i; every element must be an ItemPair, or the
        // cast throws.
        for (int i = 0; i < list.size(); i++) {
            this.names.add(((ItemPair) list.get(i)).primary.resolve());
            this.labels.add(((ItemPair) list.get(i)).secondary.resolve());
        }
    }
}
