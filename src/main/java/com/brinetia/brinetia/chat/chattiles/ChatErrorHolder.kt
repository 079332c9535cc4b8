package com.brinetia.brinetia.chat.chattiles

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.stringutils.StringTags

/**
 * Row for a message that failed to send. Tapping the link in its text asks that message to try
 * again.
 */
class ChatErrorHolder(val view:View):RecyclerView.ViewHolder(view), ChatHolder {
    private val errorView: TextView = view.findViewById(R.id.error)

    override fun onBind(message: ChatMessage?) {
        //construct the clickable to respond to the failed send request
        val clickable = object: ClickableSpan(){
            // If the message or its onTryAgain is null, the tap does nothing.
            override fun onClick(widget: View?) {
                //message failed? try again
                message?.onTryAgain?.invoke()
            }
        }
        //append the clickable and display it using spannable insertion
        view.context?.also{
            // With no context the text is left as it was, so a recycled row can still show the
            // previous message's text.
            errorView.text = StringTags.insertClickable(it,message?.message ?: "", clickable, R.attr.colorAccent)
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        errorView.movementMethod = LinkMovementMethod.getInstance()
    }
}
