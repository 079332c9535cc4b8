/*
 * Shows LoyaltyUnit items in a RecyclerView with four row kinds: loading, header, entry and
 * footer. getItemViewType maps each item to a type constant, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the item back to its subtype before binding. Rows
 * come from the inherited items list, which addItems appends to.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
open class LoyaltyUnitsAdapter(
      context: Context,
) : ItemsAdapter<LoyaltyUnit>(R.attr.colorBackgroundDark) {

    companion object {
        private const val LOADING_TYPE = 0
        private const val HEADER_TYPE = 1
        private const val ENTRY_TYPE = 2
        private const val FOOTER_TYPE = 3
    }

    /**
     * Any type other than 0 to 2 gets a FooterHolder, and footers reuse the entry layout.
     */
    final override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int) = when (type) {
        LOADING_TYPE -> createLoadingHolder(viewGroup)
        HEADER_TYPE -> HeaderHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_header, viewGroup, false))
        ENTRY_TYPE -> EntryHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_entry, viewGroup, false))
        else -> FooterHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_entry, viewGroup, false))
    }

    /**
     * If the item fails the safe cast, the result is null and bind is skipped, leaving the holder
     * unbound.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> holder.startRotation()
            is HeaderHolder -> items[position].let { it as? LoyaltyUnitHeader }?.also { holder.bind(it) }
            is EntryHolder -> items[position].let { it as? LoyaltyUnitEntry }?.also { holder.bind(it) }
            is FooterHolder -> items[position].let { it as? LoyaltyUnitFooter }?.also { holder.bind(it) }
        }
    }

    /**
     * Loading is checked first, so a loading item of any subclass gets LOADING_TYPE; a position
     * past the end yields null and falls through to FOOTER_TYPE.
     */
    final override fun getItemViewType(position: Int): Int = when {
        (items.getOrNull(position)?.isLoading() == true) -> LOADING_TYPE
        (items.getOrNull(position) is LoyaltyUnitHeader) -> HEADER_TYPE
        (items.getOrNull(position) is LoyaltyUnitEntry) -> ENTRY_TYPE
        else -> FOOTER_TYPE
    }

    /**
     * Example: with 5 items and 3 added, startIndex is 5 and the count is 3, so only positions 5
     * to 7 are notified and existing rows are not rebound.
     */
    fun addItems(data: List<LoyaltyUnit>) {
        val startIndex = items.size
        items.addAll(data)
        notifyItemRangeInserted(
              startIndex,
              items.size - startIndex,
        )
    }
}
