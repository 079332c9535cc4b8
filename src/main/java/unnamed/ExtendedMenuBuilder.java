package unnamed;

import android.content.Context;
import android.view.SubMenu;

@TypeMarker
public class ExtendedMenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence charSequence) {
        // The item is created first so that the submenu can be linked both ways and take its
        // header from the item title.
        androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl) addInternal(groupId, itemId, order, charSequence);
        androidx.appcompat.view.menu.SubMenuBuilder subMenu = new ExtendedSubMenu(getContext(), this, item);
        // setSubMenu also gives the submenu the item title as its header.
        item.setSubMenu(subMenu);
        return subMenu;
    }

    protected ExtendedMenuBuilder(Context context) {
        // The base constructor reads the context's resources.
        super(context);
    }
}
