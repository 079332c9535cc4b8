/*
 * Self-contained MenuItem that keeps every property in its own fields rather than in a menu. Most
 * setters store a value and return this for chaining. The checkable, checked, hidden and enabled
 * states share the flags int and are changed with bit masks. The icon, tint list and tint mode
 * setters all end in applyIconTint, so the tint follows the latest settings. Action views, action
 * providers and expand listeners are not supported: their setters and getActionProvider throw
 * UnsupportedOperationException, while the action-view and submenu queries return null or false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class MenuItemImpl implements MenuItemContract {
    public final int groupId;
    public Context context;
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public Intent intent;
    public char numericShortcut;
    public char alphabeticShortcut;
    public Drawable icon;
    /**
     * Stays null until setIconTintMode is called, and is applied only once hasIconTintMode is
     * true.
     */
    public PorterDuff.Mode iconTintMode = null;
    public final int itemId;
    public int numericModifiers = 4096;
    public int alphabeticModifiers = 4096;
    public ColorStateList iconTintList = null;
    /**
     * hasIconTint and hasIconTintMode are set by their setters and never cleared here, so after
     * one tint call each later setIcon also tints the new drawable.
     */
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;
    // Bit 1 checkable, 2 checked, 8 hidden, 16 enabled.
    public int flags = 16;

    public MenuItemImpl(Context context, CharSequence title) {
        this.context = context;
        // Item id, group and order are fixed here, and no setter changes them.
        this.itemId = android.R.id.home;
        this.groupId = 0;
        this.order = 0;
        this.title = title;
    }

    /**
     * Does nothing when there is no icon or when no tint has been requested. mutate is called
     * first so the tint goes to this item's own drawable state instead of state shared with other
     * drawables from the same resource.
     */
    public final void applyIconTint() {
        Drawable drawable = this.icon;
        if (drawable != null) {
            if (this.hasIconTint || this.hasIconTintMode) {
                this.icon = drawable;
                this.icon = drawable.mutate();
                // Each part is applied on its own, so a tint mode set without a tint list still
                // reaches the drawable.
                if (this.hasIconTint) {
                    DrawableCompat.setTintList(this.icon, this.iconTintList);
                }
                if (this.hasIconTintMode) {
                    DrawableCompat.setTintMode(this.icon, this.iconTintMode);
                }
            }
        }
    }

    @Override
    public final ActionProviderCompat getSupportActionProvider() {
        return null;
    }

    @Override
    public final MenuItemContract setSupportActionProvider(ActionProviderCompat actionProviderCompat) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final int getGroupId() {
        return this.groupId;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public final PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final int getItemId() {
        return this.itemId;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public final char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title has been set.
        CharSequence charSequence = this.titleCondensed;
        return charSequence == null ? this.title : charSequence;
    }

    @Override
    public final CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        // Bit checks on flags; for example, the initial 16 reads as enabled and visible, neither
        // checkable nor checked.
        return (this.flags & 1) != 0;
    }

    @Override
    public final boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    @Override
    public final boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    @Override
    public final boolean isVisible() {
        // Visibility is stored inverted: bit 8 set means hidden, so a clear bit reads as visible.
        return (this.flags & 8) == 0;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stored lowercased, so 'Q' is kept as 'q'; numeric shortcuts are stored as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public final MenuItem setCheckable(boolean checkable) {
        // -2 masks off bit 1 and keeps the other bits; for example, flags 16 with checkable true
        // becomes 17.
        this.flags = (checkable ? 1 : 0) | (this.flags & (-2));
        return this;
    }

    @Override
    public final MenuItem setChecked(boolean checked) {
        // -3 clears only bit 2 before the new checked bit is ORed in.
        this.flags = (checked ? 2 : 0) | (this.flags & (-3));
        return this;
    }

    @Override
    public final MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public final MenuItem setEnabled(boolean z) {
        // -17 clears bit 16; for example, flags 17 with false becomes 1, so isEnabled turns false
        // while checkable stays set.
        this.flags = (z ? 16 : 0) | (this.flags & (-17));
        return this;
    }

    @Override
    public final MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        // Reapplies any earlier tint settings to the new drawable.
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        // The flag is set before applying, so applyIconTint acts on this call and on every later
        // icon change.
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        return this;
    }

    @Override
    public final MenuItem setShortcut(char numericChar, char alphaChar) {
        // Sets both shortcuts at once, lowercasing only the alphabetic one.
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public final void setShowAsAction(int actionEnum) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(int actionEnum) {
        // Delegates to setShowAsAction, which keeps no state, and returns this for chaining.
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public final MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public final MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public final MenuItem setVisible(boolean z) {
        // -9 clears bit 8 and hiding sets it again, so setVisible(false) on 16 gives 24.
        this.flags = (this.flags & (-9)) | (z ? 0 : 8);
        return this;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState also sets the general modifier bit when only a left or right variant
        // is given.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public final MenuItem setIcon(int iconRes) {
        // Loads the drawable through the stored context, then tints it the same way as
        // setIcon(Drawable).
        this.icon = ContextCompat.getDrawable(this.context, iconRes);
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public final MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        // Also normalizes both modifier sets, like the two-argument setters.
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public final MenuItem setTitle(int title) {
        // Loads the string through the stored context's resources; getString throws when the id is
        // not found.
        this.title = this.context.getResources().getString(title);
        return this;
    }

    @Override
    public final MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItemContract setTooltipTextCompat(CharSequence tooltipText) {
        // Writes the same field as setTooltipText but returns the result as MenuItemContract.
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public final MenuItemContract setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }
}
