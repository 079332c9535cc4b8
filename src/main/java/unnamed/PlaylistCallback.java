/*
 * Callback with two notifications: a changed CueGroup item and an updated list.
 */
package unnamed;

import java.util.List;

public interface PlaylistCallback {
    void onItemChanged(CueGroup timeline);

    void onItemsUpdated(List list);
}
