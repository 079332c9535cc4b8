/*
 * Helpers for screen metrics, dp/pixel conversion, system bar appearance and the on-screen units
 * counter. Conversions and sizes scale dp values by getDensity, which returns 0 for a null
 * context. Unit counts are clamped by correctUnits to 0..9999999 before they are displayed or used
 * to size the counter. The bar and fullscreen methods rewrite window or decor-view flags and check
 * the SDK level before using newer APIs.
 */
package com.brinetia.brinetia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.user.User;

public class ScreenUtils {

    /**
     * Seven digits at most, so getUnitsViewSize never sizes the counter for more than seven
     * digits.
     */
    private static final int MAX_UNITS = 9999999;

    /**
     * This and the per-digit size are dp values; getUnitsViewSize multiplies their sum by the
     * density.
     */
    private static final float MIN_UNITS_SIZE = 42;
    private static final float UNIT_DIGIT_SIZE = 12.5f;
    private static final int WIDESCREEN_THRESHOLD = 600;

    public static void updateUnitsView(Activity activity, User user){
        updateCurrencyView(activity, user, false);
    }

    /**
     * The flag chooses between gems and credits. Only activities that implement UnitAwareActivity,
     * have a units_view and get a non-null user are updated.
     */
    public static void updateCurrencyView(Activity activity, User user, Boolean isProfileToggledGems){
        if(!(activity instanceof UnitAwareActivity)){
            return;
        }
        TextView unitsView = activity.findViewById(R.id.units_view);
        if(unitsView == null || user == null){
            return;
        }
        // The text shows the clamped value, but the activity callbacks below receive the raw,
        // unclamped count.
        unitsView.setText(Translator.getFormattedNumber(correctUnits(isProfileToggledGems ? user.gems : user.credits)));
        if (isProfileToggledGems) ((UnitAwareActivity) activity).onUpdateGems(user.gems);
        else ((UnitAwareActivity) activity).onUpdateUnits(user.credits);
    }

    public static float getMinUnitSize(){
        return MIN_UNITS_SIZE;
    }

    public static float getUnitDigitSize(){
        return UNIT_DIGIT_SIZE;
    }

    public static void fullScreen(Activity activity, @AttrRes int color){
        if(activity == null){
            return;
        }
        // Hide navigation bar
        setStatusBarColor(activity, color);
        // The status bar is coloured first. The immersive flag is only added from KitKat on,
        // combined with the hide-navigation and fullscreen flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : View.SYSTEM_UI_FLAG_IMMERSIVE)
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void removeFullScreen(Activity activity){
        if(activity == null){
            return;
        }

        // Zero clears every system UI flag, including a light-status-bar flag set by
        // setStatusBarLightText.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public static int getScreenHeightPixels(Context context){
        if(context == null){
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidthPixels(Context context){
        if(context == null){
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static boolean isWidescreen(Context context){
        // Compares the width in pixels with 600 dp converted to pixels. For example, at density
        // 2.0 the threshold is 1200 px, so a 1080 px wide screen is not widescreen.
        return getScreenWidthPixels(context) >= getPixels(context, WIDESCREEN_THRESHOLD);
    }

    public static int getUnitsViewSize(Context c, int units){
        if(c == null){
            return 0;
        }
        units = correctUnits(units);
        //the view grows with the number of digits of the units
        int digitNumber = units < 10 ? 1 : ((int)(Math.log10(units) + 1));
        return (int) ((getMinUnitSize()+digitNumber*getUnitDigitSize())*getDensity(c));
    }

    public static int getStatusBarHeight(Activity activity){
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible display frame is taken as the status bar height, so the activity
        // must be non-null and its window laid out.
        int statusBarHeight = rectangle.top;
        return statusBarHeight;
    }

    public static int getNavBarHeight(@Nullable Activity activity){
        if(activity == null){
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        // The bar height is the real display height minus the usable height. For example, 2400 −
        // 2280 gives 120.
        return realHeight - displayHeight;
    }

    private static boolean hasNavBar(Activity activity, View contentView) {
        if(activity == null || contentView == null){
            return true;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        // A zero sum means the content view has not been measured yet, and that case is reported
        // as having a nav bar.
        int windowTop = contentView.getHeight() + getStatusBarHeight(activity);
        if(windowTop == 0){
            return true;
        }
        return (realHeight != windowTop);
    }

    public static int getScreenHeightWithNavPixels(Activity activity, View contentView){
        Boolean hasNavBar = hasNavBar(activity, contentView);
        // The nav bar height is added to heightPixels only when hasNavBar reports false.
        return getScreenHeightPixels(activity) + (hasNavBar ? 0 : getNavBarHeight(activity));
    }

    public static void setStatusBarColor(@Nullable Activity activity, @AttrRes int color){
        if(activity == null){
            return;
        }
        // Resolves the theme attribute to a colour int, then delegates.
        setStatusBarFromColorInt(activity, ContextKt.getAttrColor(activity, color));
    }

    public static void setDarkStatusBar(Activity activity){
        setStatusBarColor(activity, R.attr.colorStatusBar);
    }

    public static void setStatusBarLightText(@NonNull Activity activity, boolean mode){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return;
        }
        // Starts from the current flags, so only the light-status-bar bit changes. Passing true
        // clears that bit, and false sets it.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (mode){
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }else{
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarFromColorInt(@Nullable Activity activity, @ColorInt int color){
        if(activity == null){
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared and system bar background drawing enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void changeNavBarColor(Context context, Window window, @AttrRes int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(ContextKt.getAttrColor(context, color));
        }
    }

    public static boolean isScreenOn(Context context){
        if(context == null){
            return false;
        }
        PowerManager powerManager;
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is used from API 20 on and isScreenOn before it. A missing PowerManager
        // yields false.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && powerManager != null && powerManager.isInteractive()) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH && powerManager != null && powerManager.isScreenOn())){
            return true;
        }else{
            return false;
        }
    }

    public static float getDensity(Context context){
        if (context == null){
            return 0;
        }
        Resources r = context.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        return dm.density;
    }

    public static int getPixels(Context context, float dp){
        // Casting truncates toward zero. For example, 600 dp at density 2.625 gives 1575.
        return (int) (dp * getDensity(context));
    }

    public static int getPixels(Context context, int dp){
        return (int) (dp * getDensity(context));
    }

    public static int getDpi(Context context){
        if (context == null){
            return 0;
        }
        Resources r = context.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        return dm.densityDpi;
    }

    public static float getDynamicPixels(Context context, int pixels){
        // Inverse of getPixels. For example, 300 px at density 2 gives 150 dp.
        return pixels / (getDensity(context));
    }

    public static int correctUnits(int units){
        // Clamps to the range 0..MAX_UNITS. For example, −5 becomes 0 and 12,000,000 becomes
        // 9,999,999.
        return units > MAX_UNITS ? MAX_UNITS : (units < 0 ? 0 : units);
    }
}
