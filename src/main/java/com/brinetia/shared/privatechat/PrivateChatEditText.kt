/*
 * Private chat input that shows a connecting hint and locks input while disconnected. When
 * connected, it shows the message hint with name inserted and unlocks input.
 */
package com.brinetia.shared.privatechat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.shared.R
import com.brinetia.shared.chat.chatviews.ChatEditText
import com.brinetia.shared.stringutils.StringHelper

class PrivateChatEditText(val c: Context, attrs: AttributeSet) : ChatEditText(c, attrs) {
    /**
     * Only checkText reads this, so set it before calling checkText(true).
     */
    var name: String = ""

    fun checkText(connected: Boolean){
        val textisEnabled: Boolean = if(!connected){
            setBackgroundText(c.getString(R.string.connecting))
            false
        }else{
            setBackgroundText(StringHelper.insertString(c.getString(R.string.message_hint), name))
            true
        }

        isFocusableInTouchMode = textisEnabled
        isEnabled = textisEnabled
    }
}
