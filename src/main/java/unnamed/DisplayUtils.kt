package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import com.brinetia.common.util.screen.ScreenUtils

/**
 * Screen measures for the views of this package: dp to pixels (both argument orders its callers
 * use), screen size and status bar colour.
 */
object DisplayUtils {
    @JvmStatic
    fun getDensity(context: Context?): Float = ScreenUtils.getDensity(context)

    @JvmStatic
    fun density(context: Context?): Float = getDensity(context)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context?): Int = (dp * getDensity(context)).toInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = (dp * getDensity(context)).toInt()

    @JvmStatic
    fun dpToPxInt(dp: Int, context: Context?): Int = dpToPx(dp, context)

    @JvmStatic
    fun toPixels(dp: Int, context: Context?): Int = dpToPx(dp, context)

    @JvmStatic
    fun spToPx(context: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context?.resources?.displayMetrics ?: return 0f)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    /**
     * Sets the status bar to the colour the theme attribute [attr] resolves to.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, attr: Int) {
        activity ?: return
        val value = TypedValue()
        activity.theme.resolveAttribute(attr, value, true)
        activity.window.statusBarColor = value.data
    }
}
