/*
 * An edit text that advertises GIF support to the soft keyboard and, when the keyboard commits
 * content, closes the keyboard and opens the app's GIF selection with onGifSelected as its
 * callback instead of inserting the image.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.giphy.sdk.core.models.Media
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.utils.Keyboard
import androidx.appcompat.app.AppCompatActivity

class GifEditText : BrinetiaEditText {

    /**
     * Passed to the GIF selection as its result callback; while null, keyboard commits are still
     * reported as accepted but nothing opens.
     */
    var onGifSelected: ((gif: Media) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The committed content, flags and extras are not read; returning true reports the content as
     * accepted to the keyboard.
     */
    private fun onCommitContent(gifContentInfo : InputContentInfoCompat, opts : Int, bundle : Bundle?): Boolean {
        // Read once into a local so the null check and the call see the same value of the mutable
        // property.
        val selectionCallback = onGifSelected

        if (selectionCallback != null) {
            Keyboard.hideKeyboard(context)
            // Assumes this view sits in an AppCompatActivity; any other host context throws a
            // ClassCastException here.
            Keyboard.showGifSelection(context as AppCompatActivity, selectionCallback)
        }

        return true
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(editorInfo)

        // Declaring image/gif in the editor info lets content-capable keyboards offer GIFs for
        // this field.
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif"))
        val commitContentCallback = InputConnectionCompat.OnCommitContentListener { gifContentInfo, opts, bundle -> onCommitContent(gifContentInfo, opts, bundle) }
        // The compat wrapper routes commitContent calls to the listener; when the base class gives
        // no connection there is nothing to wrap.
        return if (ic == null) { null } else { InputConnectionCompat.createWrapper(ic, editorInfo, commitContentCallback) }
    }

}
