/*
 * Menu type joining MenuSupport with Android's SubMenu and declaring nothing more.
 */
package unnamed;

import android.view.SubMenu;

public interface ActionMenu extends MenuSupport, SubMenu {
}
