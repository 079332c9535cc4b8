/*
 * Binds a date separator row. It shows the localized "today" or "yesterday" string when the
 * message's date text equals the current or previous day formatted as "MMMM d, yyyy" in the
 * default locale, and the raw date text otherwise.
 */
package com.brinetia.shared.chat.chattiles

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.chat.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date

class ChatDateHolder(view: View) : RecyclerView.ViewHolder(view), ChatHolder {
    private val dateView: TextView = view.findViewById(R.id.date)

    override fun onBind(message: ChatMessage?) {
        val time = System.currentTimeMillis()
        val format = SimpleDateFormat("MMMM d, yyyy")
        val today = format.format(Date(time))
        // ONE_DAY is 86400000 ms, so this formats the moment 24 hours before now.
        val yesterday = format.format(Date(time - ONE_DAY))

        val date = message?.date ?: null
        when (date) {
            today -> dateView.text = itemView.context.getString(R.string.today)
            yesterday -> dateView.text = itemView.context.getString(R.string.yesterday)
            else -> dateView.text = message?.date ?: null
        }
    }

    companion object {
        const val ONE_DAY: Long = 86400000
    }
}
