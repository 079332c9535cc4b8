/*
 * Common bind contract that every chat row view holder implements.
 */
package com.brinetia.shared.chat.chattiles

import com.brinetia.shared.chat.ChatMessage

interface ChatHolder {
    fun onBind(message: ChatMessage?)
}
