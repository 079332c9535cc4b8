/*
 * Holds the row that ends the gems ledger list, and writes the given text into its message view
 * when that view exists.
 */
package com.brinetia.brinetia.ledger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R

class FinalSentenceHolder(view: View) : RecyclerView.ViewHolder(view) {

    val message: TextView? = view.findViewById<TextView>(R.id.message)

    fun onBind(text: CharSequence) {
        this.message?.text = text
    }
}
