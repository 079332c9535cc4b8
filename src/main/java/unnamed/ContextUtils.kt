/*
 * Android Context helpers that resolve a drawable id which may be a theme attribute, walk wrapper
 * contexts to find the hosting Activity, read a theme attribute's raw data, and forward analytics
 * events to the shared analytics container. When no container instance exists, the analytics calls
 * do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import com.brinetia.common.di.analytics.AnalyticsContainer

fun Context.resolveDrawable(resId: Int): Drawable? {
    var drawableResId = resId
    // Only the attr and drawable resource types are accepted; any other type, such as a color or
    // string, returns null.
    when (resources.getResourceTypeName(resId)) {
        "attr" -> {
            val attributeResolver = TypedValue()
            theme.resolveAttribute(resId, attributeResolver, true)
            drawableResId = attributeResolver.resourceId
        }

        "drawable" -> Unit

        else -> return null
    }
    return AppCompatResources.getDrawable(this, drawableResId)
}

/**
 * Recurses through baseContext until an Activity is found; a chain that ends in a context which is
 * not a wrapper yields null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Returns the resolved data of the theme attribute [resId].
 */
fun Context.resolveAttrValue(resId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(resId, typedValue, true)
    return typedValue.data
}

fun Context.logAnalyticsEvent(
    name: String, bundle: Bundle?
) {
    val analytics = AnalyticsContainer.instance
    analytics?.recordEvent(this,
        name,
        "", bundle ?: Bundle(), false)
}

@JvmName("logAnalyticsEventWith")
fun logAnalyticsEvent(context: Context, name: String, bundle: Bundle?) = context.logAnalyticsEvent(name, bundle)

fun logTaggedAnalyticsEvent(
    context: Context?, tag: String, identifier: String?, bundle: Bundle?
) {
    // The identifier may be null; a null bundle becomes empty.
    val analytics = AnalyticsContainer.instance
    analytics?.logEventWithBundle(context!!,
        tag,
        identifier, bundle ?: Bundle())
}
