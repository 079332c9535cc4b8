/*
 * Lists search suggestions under a single title row and passes the text of a tapped suggestion to
 * onSuggestionClick. Position 0 is the title, and position p shows suggestions[p - 1]. Assigning
 * suggestions does not notify the adapter, so whoever assigns the list has to refresh it.
 */
package com.brinetia.brinetia.recycler.adapter.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
class SuggestionAdapter(val onSuggestionClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var suggestions: List<String> = emptyList()

    companion object {
        const val holderTitle = 1
        const val holderSuggestion = 2
    }

    inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val suggestionText: TextView = view.findViewById(R.id.suggestion)

        init {
            view.setOnClickListener(this)
        }

        /**
         * The text is read from the view, so the callback gets the bound suggestion exactly as it
         * is displayed.
         */
        override fun onClick(v: View) {
            onSuggestionClick(suggestionText.text.toString())
        }
    }

    private class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SuggestionViewHolder) {
            viewHolder.suggestionText.text = suggestions[position - 1]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than holderTitle inflates a suggestion row.
        return if (viewType == holderTitle) {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.suggestion_title, parent, false)
            TitleViewHolder(item)
        } else {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.suggestion_item, parent, false)
            SuggestionViewHolder(item)
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the title; three suggestions give four rows.
        return if (suggestions.isEmpty()) 0 else suggestions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> holderTitle
            else -> holderSuggestion
        }
    }
}
