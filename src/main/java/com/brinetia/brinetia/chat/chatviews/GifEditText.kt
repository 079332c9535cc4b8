/*
 * Lets the keyboard offer GIFs to a BrinetiaEditText and turns a committed GIF into a request to
 * open the app's GIF selection. onCreateInputConnection declares image/gif as accepted content and
 * wraps the normal connection with a commit listener. The listener ignores the committed content
 * itself; it acts only when onGifSelected is set.
 */
package com.brinetia.brinetia.chat.chatviews

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import com.giphy.sdk.core.models.Media
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.utils.Keyboard

class GifEditText : BrinetiaEditText {

    /**
     * Handed to the GIF selection screen; while it is null, committed content is dropped.
     */
    var onGifSelected: ((Media) -> Unit)? = null

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        // The !! below throws if the parent returns no connection.
        val ic = super.onCreateInputConnection(editorInfo)
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif"))

        return InputConnectionCompat.createWrapper(
            ic!!,
            editorInfo,
            InputConnectionCompat.OnCommitContentListener { _, _, _ ->
                onGifSelected?.let {
                    // The keyboard is hidden before the selection screen is shown.
                    Keyboard.hideKeyboard(context)
                    // The cast assumes this view is always hosted in a BrinetiaActivity; any other
                    // context throws here.
                    Keyboard.showGifSelection(context as BrinetiaActivity, it)
                }
                // Reports the content as handled even when onGifSelected is null and nothing was
                // done.
                true
            }
        )
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

}
