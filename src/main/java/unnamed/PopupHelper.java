/*
 * Interface for a popup that can be shown, checked for visibility, dismissed and asked for its
 * ListView.
 */
package unnamed;

import android.widget.ListView;

public interface PopupHelper {
    void show();

    boolean isShowing();

    void dismiss();

    ListView getListView();
}
