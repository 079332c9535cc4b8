package unnamed;

import android.widget.ListView;

@IntDefMarker
public interface PopupHelper {
    void show();

    boolean isShowing();

    void dismiss();

    ListView getListView();
}
