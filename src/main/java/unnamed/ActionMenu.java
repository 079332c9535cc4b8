package unnamed;

import android.view.SubMenu;

@IntDefMarker
public interface ActionMenu extends MenuSupport, SubMenu {
}
