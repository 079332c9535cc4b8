/*
 * Resolves theme attributes and drawables for a Context and copies text to the clipboard. Each
 * attribute lookup fills a fresh TypedValue through theme.resolveAttribute with references
 * followed, reading data or resourceId from it. Drawable lookup accepts an attribute or a drawable
 * id, sends attributes through the resource-id lookup, and the tinted variant tints its result.
 * Context-last overloads forward to the extension versions.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object ThemeResources {

    @JvmStatic
    fun Context.resolveThemeData(
        @AttrRes id: Int,
    ): Int = TypedValue()
        .apply {
            // Passing true follows references, so an attribute that points at another resource
            // yields that final resource.
            theme.resolveAttribute(
                id,
                this,
                true
            )
        }
        .data

    @JvmStatic
    fun Context.resolveThemeResourceId(
        @AttrRes resid: Int,
    ): Int = TypedValue()
        .apply {
            theme.resolveAttribute(
                resid,
                this,
                true
            )
        }
        .resourceId

    /**
     * Nothing is copied when the clipboard service lookup returns something other than a
     * ClipboardManager.
     */
    @JvmStatic
    fun Context.copyToClipboard(
        label: String,
        string: String,
    ) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
            setPrimaryClip(
                ClipData
                    .newPlainText(
                        label,
                        string
                    )
            )
        }
    }

    @JvmStatic
    fun Context.resolveDrawable(
        @AnyRes id: Int,
    ): Drawable? {
        val resId: Int
        // getResourceTypeName throws Resources.NotFoundException for an id that is not a resource,
        // so the id must be valid.
        when (resources.getResourceTypeName(id)) {
            "attr" -> {
                resId = resolveThemeResourceId(id)
                // A resource id of 0 means the attribute named no resource, so null is returned
                // instead of a lookup.
                if (resId == 0)
                    return null
            }

            "drawable" -> {
                resId = id
            }

            else -> {
                return null
            }
        }
        return AppCompatResources.getDrawable(
            this,
            resId
        )
    }

    /**
     * Returns null without tinting when resolveDrawable finds nothing; otherwise the same drawable
     * is returned after setTint.
     */
    @JvmStatic
    fun Context.resolveTintedDrawable(
        @AnyRes id: Int,
        @ColorInt tint: Int,
    ): Drawable? = resolveDrawable(id)?.also { drawable ->
        DrawableCompat.setTint(
            drawable,
            tint
        )
    }

    // The same lookups taken with the context last, as the Java-style callers write them.
    @JvmStatic
    fun resolveThemeData(@AttrRes id: Int, context: Context): Int = context.resolveThemeData(id)

    @JvmStatic
    fun resolveThemeResourceId(@AttrRes resid: Int, context: Context): Int = context.resolveThemeResourceId(resid)

    @JvmStatic
    fun resolveDrawable(@AnyRes id: Int, context: Context): Drawable? = context.resolveDrawable(id)

    /**
     * Returns the resource id, not the data, matching resolveThemeResourceId rather than
     * resolveThemeData.
     */
    @JvmStatic
    fun resolveAttribute(@AttrRes id: Int, context: Context): Int = context.resolveThemeResourceId(id)

}
