/*
 * Chat input that shows a connecting notice and locks itself while offline, and shows a hint built
 * from name once connected.
 */
package com.brinetia.brinetia.privatechat

import android.content.Context
import android.util.AttributeSet

import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chatviews.ChatEditText
import com.brinetia.brinetia.stringutils.StringHelper

class PrivateChatEditText(
    val c: Context,
    attrs: AttributeSet)
    : ChatEditText(c, attrs)
{
    var name: String = ""

    /**
     * Set name before calling; it is only read here, so a later change shows on the next call.
     */
    fun checkText(connected: Boolean){
        val enabled: Boolean
        if (!connected){
            enabled = false
            setBackgroundText(c.getString(R.string.chat_connecting))
        }else{
            enabled = true
            setBackgroundText(StringHelper.insertString(c.getString(R.string.message_hint), name))
        }

        isFocusableInTouchMode = enabled
        isEnabled = enabled
    }
}
