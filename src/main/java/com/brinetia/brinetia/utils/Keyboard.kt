/*
 * Wraps the calls that show and hide the soft keyboard, and opens the Giphy picker.
 * initGifSelection configures GiphyCoreUI with the key. showGifSelection builds themed settings
 * and shows a GiphyDialogFragment whose listener passes the selected media and dismissal on to the
 * caller's lambdas.
 */
package com.brinetia.brinetia.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.GiphyCoreUI
import com.giphy.sdk.ui.themes.DarkTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.themes.LightTheme
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity

object Keyboard {
    private const val GIPHY_API_KEY = "YOUR_GIPHY_API_KEY"

    /**
     * The window token comes from the activity's focused view. For a context that is not an
     * activity, or when nothing has focus, a new detached View is used instead.
     */
    fun hideKeyboard(context: Context) = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(((context as? Activity)?.currentFocus ?: View(context)).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    fun initGifSelection(context: Context) = GiphyCoreUI.configure(context, GIPHY_API_KEY)

    fun showGifSelection(activity: androidx.fragment.app.FragmentActivity?, onSelect: (Media) -> Unit, onDismiss: (() -> Unit)? = null) {
        // Nothing happens for a null or finishing activity, so neither callback fires in that
        // case.
        if (activity != null && !activity.isFinishing) {
            val settings = GPHSettings(
                gridType = GridType.waterfall,
                theme = if (AppManager.isLightTheme()) LightTheme else DarkTheme,
                mediaTypeConfig = arrayOf(GPHContentType.gif, GPHContentType.sticker, GPHContentType.emoji, GPHContentType.text),
                showConfirmationScreen = true,
                rating = RatingType.pg
            )
            with(GiphyDialogFragment.newInstance(settings)) {
                setGifSelectionListener(object: GiphyDialogFragment.GifSelectionListener {
                    // When no onDismiss is supplied, dismissal just returns Unit.
                    override fun onDismissed() = onDismiss?.let { it() } ?: Unit
                    override fun onGifSelected(media: Media) = onSelect(media)
                })
                show(activity.supportFragmentManager, "gif_selector")
            }
        }
    }

    fun showKeyboard(context: Context, input: View?) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // Focus is requested before showSoftInput is called. With a null input the focus step
            // is skipped and null is still passed on.
            input?.requestFocus()
            showSoftInput(input, 0)
        }
    }
}
