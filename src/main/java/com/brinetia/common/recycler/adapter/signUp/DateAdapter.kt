/*
 * RecyclerView adapter that shows a list of strings, one per row, in the common_date_item layout.
 * It keeps its own copy of the list, and replaceAdapter swaps that copy before redrawing every
 * row. Binding writes the string into the row's text view and sets the row holder's height to 60
 * density-scaled units. An optional color, fixed at construction, is applied to each row's text
 * view when its holder is created.
 */
package com.brinetia.common.recycler.adapter.signUp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brinetia.common.R
import com.brinetia.common.util.screen.ScreenUtils

class DateAdapter(
    items: List<String>,
    @ColorInt val textColor: Int? = null
): RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

    companion object

    /**
     * ArrayList(items) copies the list, so later changes to the caller's list don't reach the
     * adapter until replaceAdapter is called.
     */
    private var numbers = ArrayList(items)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DateViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return DateViewHolder(
            layoutInflater.inflate(
                R.layout.common_date_item,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount() = numbers.size

    /**
     * Returns only the count, the same value as getItemCount, not the list itself.
     */
    fun getNumbers() = numbers.size

    fun replaceAdapter(newNums: List<String>) {
        this.numbers = ArrayList(newNums)
        // Full refresh with no per-item diff, so every visible row is bound again.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: DateViewHolder, position: Int) {
        val number = numbers[position]

        viewHolder.dateView.text = number

        val height = 60
        val layoutParams = viewHolder.dateHolder.layoutParams
        // The height is scaled by the density; for example a density of 2.0 gives 60 * 2.0 = 120
        // pixels, and toInt drops any fraction.
        layoutParams.height = (height * ScreenUtils.getDensity(viewHolder.itemView.context)).toInt()
        viewHolder.dateHolder.layoutParams = layoutParams
    }

    inner class DateViewHolder(view: View) : ViewHolder(view) {
        /**
         * textColor comes from the outer adapter, which is why the holder is an inner class; a
         * null color leaves the layout's own text color.
         */
        var dateView: TextView = view.findViewById<TextView>(R.id.common_date_number).apply {
            textColor?.let {
                setTextColor(it)
            }
        }
        var dateHolder: RelativeLayout = view.findViewById(R.id.common_date_holder)
    }
}
