// Stand-in for the Giphy UI SDK's GiphyDialogFragment (com.giphy.sdk.ui.views.GiphyDialogFragment),
// which the registry does not serve (only giphy core is). There is no GIF picker behind it: once shown
// it closes at once, and the listener hears that it was dismissed without a selection.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        fun onGifSelected(media: Media)
        fun onDismissed()
    }

    var settings: GPHSettings? = null
        private set
    private var listener: GifSelectionListener? = null

    fun setGifSelectionListener(listener: GifSelectionListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    companion object {
        fun newInstance(settings: GPHSettings): GiphyDialogFragment =
            GiphyDialogFragment().also { it.settings = settings }
    }
}
