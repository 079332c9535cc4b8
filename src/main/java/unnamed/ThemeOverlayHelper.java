/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute, then
 * applies the view's own theme back on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.appsflyer.R;

public class ThemeOverlayHelper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {com.jalvolia.sdk.R.attr.materialThemeOverlay};

    /**
     * Returns context unchanged when no overlay is set, or when it is already a
     * ContextThemeWrapper using that overlay, so repeated calls do not stack wrappers.
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();

        boolean wrapped = context instanceof androidx.appcompat.view.ContextThemeWrapper;
        boolean hasAlreadyWrapped = wrapped && ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        if (themeOverlayResId != 0 && !hasAlreadyWrapped) {
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, themeOverlayResId);

            // Retrieve resource ID of the view's theme, if any.
            a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeResId = a.getResourceId(0, 0);
            int appcompatThemeResId = a.getResourceId(1, 0);
            a.recycle();

            // Apply the view's theme to our theme overlay-wrapped context.
            int viewThemeResId = themeResId != 0 ? themeResId : appcompatThemeResId;
            // applyStyle with force true lets the view's theme values override the overlay's.
            // Index 0, the platform theme attribute, is preferred over the second theme attribute
            // at index 1.
            if (viewThemeResId != 0) {
                themedContext.getTheme().applyStyle(viewThemeResId, true);
            }
            return themedContext;
        }

        return context;
    }

}
