/*
 * Chat input that, when not connected, shows a connecting message and blocks focus and input, and
 * otherwise re-enables both and shows the message hint with name inserted.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper

class PrivateChatEditText (val c: Context, attrs: AttributeSet): ChatEditText(c, attrs) {

    /**
     * Read only when setConnected(true) builds the hint, so set it before that call.
     */
    var name: String = ""

    fun setConnected(isConnected: Boolean) {
        when(isConnected) {
             false -> {
                 setBackgroundText(c.getString(R.string.chat_connecting))
                 this.isFocusableInTouchMode = false
                 this.isEnabled = false
             }
            else -> {
               setBackgroundText(
                    StringHelper.insertString(
                       c.getString(R.string.message_hint),
                       name
                   )
               )
                this.isFocusableInTouchMode = true
                this.isEnabled = true
            }
        }
    }
}
