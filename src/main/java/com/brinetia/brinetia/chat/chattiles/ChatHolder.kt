/*
 * Defines the one binding call that chat tile view holders, such as ChatErrorHolder, implement.
 */
package com.brinetia.brinetia.chat.chattiles

import com.brinetia.brinetia.chat.ChatMessage

interface ChatHolder {
    /**
     * Message may be null; ChatErrorHolder then shows empty text with a retry link that does
     * nothing.
     */
    fun onBind(message: ChatMessage?)
}
