package unnamed

import android.widget.TextView
import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
class SearchHeaderViewHolder(
    @JvmField val titleView: TextView
) : BaseViewHolder<SearchListItem>(titleView) {

    override fun bind(item: SearchListItem) {
        // Branches are tested top to bottom, so an item of more than one of these types gets the
        // first matching text.
        titleView.text = when {
            item is BrowseCategoriesItem -> {
                titleView.context.getString(R.string.search_browse_categories)
            }
            item is DefaultErrorInfo -> {
                titleView.context.getString(R.string.search_suggestions)
            }
            item is TitledSearchItem -> {
                item.getTitle(titleView.context)
            }
            else -> {
                ""
            }
        }
    }
}
