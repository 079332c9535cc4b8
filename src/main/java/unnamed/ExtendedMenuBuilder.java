package unnamed;

import android.view.SubMenu;

@TypeMarker
public class ExtendedMenuBuilder extends androidx.appcompat.view.menu.g {
    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence charSequence) {
        // The item is created first so that the submenu can be linked both ways and take its
        // header from the item title.
        androidx.appcompat.view.menu.k item = a(groupId, itemId, order, charSequence);
        androidx.appcompat.view.menu.s subMenu = new ExtendedSubMenu(this.a_13, this, item);
        item.a_10 = subMenu;
        subMenu.setHeaderTitle(item.a_17);
        return subMenu;
    }

    protected ExtendedMenuBuilder() {
        // Passes null to the base constructor.
        super(null);
    }
}
