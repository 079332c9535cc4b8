/*
 * Resolves a theme color or color state list for one attribute, derives a disabled-state color,
 * and checks that a view's theme defines the attribute an AppCompat theme provides. The resolve
 * methods share the static TEMP_ARRAY as their one-entry attribute list, and the disabled-color
 * path reuses a per-thread TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

public class ThemeUtils {
    /**
     * Per-thread scratch TypedValue, created on first use in getDisabledAlphaColor and reused
     * after that.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    /**
     * A negative entry in an Android state set matches when that state is absent.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-16842910};
    public static final int[] FOCUSED_STATE_SET = new int[]{16842908};
    public static final int[] PRESSED_STATE_SET = new int[]{16842919};
    public static final int[] CHECKED_STATE_SET = new int[]{16842912};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Shared one-element attribute list, and each resolve call writes its attribute into slot 0
     * before obtaining attributes.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Resources2.Styleable.attrsText);
        try {
            // When the theme has no value at index 117 of attrsText, an error is only logged and
            // nothing is thrown.
            if (!obtainStyledAttributes.hasValue(117)) {
                StringBuilder obj = new StringBuilder();
                obj.append("View ");
                obj.append(view.getClass());
                Log.e("ThemeUtils", obj.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).").toString());
            }
        } finally {
            // Recycling in finally returns the array even when the check or the logging throws.
            obtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledAlphaColor(int i, Context context) {
        ColorStateList resolveColorStateList = resolveColorStateList(i, context);
        // A stateful list supplies its own disabled color, falling back to its default color when
        // no state matches.
        if (resolveColorStateList != null && resolveColorStateList.isStateful()) {
            return resolveColorStateList.getColorForState(DISABLED_STATE_SET, resolveColorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = TL_TYPED_VALUE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // The float resolved here becomes the multiplier for the color's existing alpha.
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        float disabledAlpha = typedValue.getFloat();
        int color = resolveColor(i, context);
        // For example an opaque color with alpha 255 and a multiplier of 0.5 gets alpha
        // round(127.5) = 128.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static int resolveColor(int i, Context context) {
        int[] iArr = TEMP_ARRAY;
        iArr[0] = i;
        // A null AttributeSet means the value comes only from the context's theme.
        TypedArray typedArray = context.obtainStyledAttributes(null, iArr);
        TintTypedArray tintTypedArray = new TintTypedArray(context, typedArray);
        try {
            // An attribute with no color yields the default 0.
            return typedArray.getColor(0, 0);
        } finally {
            tintTypedArray.n();
        }
    }

    public static ColorStateList resolveColorStateList(int i, Context context) {
        int[] iArr = TEMP_ARRAY;
        iArr[0] = i;
        TintTypedArray tintTypedArray = new TintTypedArray(context, context.obtainStyledAttributes(null, iArr));
        try {
            // Reads index 0, the only attribute requested through TEMP_ARRAY.
            return tintTypedArray.b(0);
        } finally {
            tintTypedArray.n();
        }
    }
}
