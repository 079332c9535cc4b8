package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brinetia.brinetia.R

/**
 * The options of a more-menu spinner, one item_menu row per title; the drop-down rows take
 * [dropDownBackground], or the md_selector background when it is null.
 */
class SpinnerItemAdapter(
    titles: List<String>,
    private val dropDownBackground: Int?,
    context: Context
) : ArrayAdapter<String>(context, R.layout.item_menu, titles) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        view.setBackgroundResource(dropDownBackground ?: R.drawable.md_selector)
        return view
    }
}
