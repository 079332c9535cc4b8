/*
 * A SwitchCompat that applies tint lists derived from theme attributes when useMaterialThemeColors
 * is on. On attach it fills only tints that are still unset. setUseMaterialThemeColors applies or
 * clears both lists at once. The track list blends colorSurface with colorControlActivated or
 * colorOnSurface.
 */
package unnamed;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.SwitchCompat;

import com.jalvolia.sdk.R;

public class MaterialSwitch extends SwitchCompat {
    /**
     * Four state sets that combine two state attributes, each either present or negated. The color
     * arrays built below must follow this same order.
     */
    public static final int[][] TINT_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    /**
     * Built on first use and then reused, so later theme changes do not alter the track tint.
     */
    public ColorStateList cachedTrackTintList;
    public boolean useMaterialThemeColors;

    protected MaterialSwitch() {
        super(null, null);
    }

    private ColorStateList getMaterialThemeColorsThumbTintList() {
        ThemeColors.resolveColor(this, R.attr.colorSurface);
        ThemeColors.resolveColor(this, com.appsflyer.R.attr.colorControlActivated);
        getResources().getDimension(R.dimen.mtrl_switch_thumb_elevation);

        throw null;
    }

    /**
     * Entry i pairs with TINT_STATES[i]. Entries 0 and 2 blend colorControlActivated into
     * colorSurface at 0.54 and 0.12. Entries 1 and 3 blend colorOnSurface at 0.32 and 0.12. So the
     * sets where the second attribute is present use the activated color.
     */
    private ColorStateList getMaterialThemeColorsTrackTintList() {
        if (this.cachedTrackTintList == null) {
            int[][] iArr = TINT_STATES;
            int[] iArr2 = new int[iArr.length];
            int resolveColor = ThemeColors.resolveColor(this, R.attr.colorSurface);
            int resolveColor2 = ThemeColors.resolveColor(this, com.appsflyer.R.attr.colorControlActivated);
            int resolveColor3 = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            iArr2[0] = ThemeColors.blend(0.54f, resolveColor, resolveColor2);
            iArr2[1] = ThemeColors.blend(0.32f, resolveColor, resolveColor3);
            iArr2[2] = ThemeColors.blend(0.12f, resolveColor, resolveColor2);
            iArr2[3] = ThemeColors.blend(0.12f, resolveColor, resolveColor3);
            this.cachedTrackTintList = new ColorStateList(iArr, iArr2);
        }
        return this.cachedTrackTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks leave tints alone if a caller or XML already set them.
        if (this.useMaterialThemeColors && getThumbTintList() == null) {
            setThumbTintList(getMaterialThemeColorsThumbTintList());
        }
        if (this.useMaterialThemeColors && getTrackTintList() == null) {
            setTrackTintList(getMaterialThemeColorsTrackTintList());
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            setThumbTintList(getMaterialThemeColorsThumbTintList());
            setTrackTintList(getMaterialThemeColorsTrackTintList());
            return;
        }
        // Turning the flag off drops both tints. The cached track list is kept and reused if the
        // flag is turned on again.
        setThumbTintList(null);
        setTrackTintList(null);
    }
}
