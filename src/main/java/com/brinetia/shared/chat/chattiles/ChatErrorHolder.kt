/*
 * Binds an error row whose text gets a clickable span, built by StringTags.insertClickable with
 * the accent colour, that calls the message's onTryAgain callback; a null message yields empty
 * text.
 */
package com.brinetia.shared.chat.chattiles

import android.support.v7.widget.RecyclerView
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.stringutils.StringTags

class ChatErrorHolder(val view: View) : RecyclerView.ViewHolder(view), ChatHolder {
    private val errorView: TextView = view.findViewById(R.id.error)

    override fun onBind(message: ChatMessage?) {
        val tryAgainSpan = object: ClickableSpan() {
            override fun onClick(p0: View?) {
                message?.onTryAgain?.invoke()
            }
        }

        view.context?.let {
            errorView.text = StringTags.insertClickable(it, message?.message ?: "", tryAgainSpan, R.color.colorAccent)
        }

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        errorView.movementMethod =
                LinkMovementMethod.getInstance()
    }
}
