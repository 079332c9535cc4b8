/*
 * Holds one text row. findViewById may return null here, so the message view is nullable and
 * onBind simply skips the text when the layout lacks R.id.message.
 */
package com.brinetia.brinetia.recycler.viewHolder.ledger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R

class FinalSentenceHolder (view: View) : RecyclerView.ViewHolder(view) {

    private val messageView: TextView? = view.findViewById(R.id.message)

    fun getMessage(): TextView? {
        return messageView
    }

    fun onBind(text: CharSequence) {
        messageView?.text = text
    }
}
