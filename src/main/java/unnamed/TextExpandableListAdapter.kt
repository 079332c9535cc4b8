/*
 * Feeds an expandable list from three parallel lists indexed by group: a title, a list of child
 * texts, and an optional numbered list. Group rows show the title. Each child row shows its text,
 * or hides it when the text is empty, then refills a TextList with its group's numbered items. Row
 * views are inflated only when no recycled convertView is supplied, and are reused otherwise. All
 * three lists must have one entry per group, or the index lookups throw.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.textListView.TextList
import androidx.annotation.Keep

@Keep
class TextExpandableListAdapter(val context: Context, groupTitles: ArrayList<CharSequence>, childTexts: ArrayList<List<CharSequence>>, childLists: ArrayList<List<CharSequence>?>) : BaseExpandableListAdapter() {
    /**
     * These properties use read-only List types over the same objects the caller passed, so later
     * changes the caller makes show through.
     */
    val groupTitles: List<CharSequence> = groupTitles
    val childTexts: List<List<CharSequence>> = childTexts
    /**
     * A null entry means the group has no numbered list.
     */
    val childLists: List<List<CharSequence>?> = childLists

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var cv = convertView
        // A new row is inflated only when no recycled row is given, and it is not attached to a
        // parent here.
        if (cv == null) {
            val inflater = LayoutInflater.from(context)
            cv = inflater.inflate(
                R.layout.expandable_text_list_child,
                null
            )
        }
        val lblListChild = cv?.findViewById<TextView>(R.id.child_text)

        // This is indexed by group, then by child, and getChildrenCount uses the same inner list,
        // so the two always agree.
        val text = childTexts[groupPosition][childPosition]
        if (text.isNotEmpty()) {
            lblListChild?.text = text
            lblListChild?.visibility = View.VISIBLE
        }
        else {
            lblListChild?.visibility = View.GONE
        }

        val numberedList = cv?.findViewById<TextList>(R.id.child_numbered_list)
        // The list is cleared first because a recycled row may still hold items from another
        // group.
        numberedList?.removeAllViews()
        // The items come from the group, not the child, so every child row in a group shows the
        // same numbered list.
        childLists[groupPosition]?.also { if (numberedList != null) TextList.addItems(numberedList, it) }
        // The list is made visible even when the group has none, which leaves it empty.
        numberedList?.visibility = View.VISIBLE
        return cv
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var cv = convertView
        if (cv == null) {
            val inflater = LayoutInflater.from(context)
            cv = inflater.inflate(R.layout.expandable_text_list_group, null)
        }
        val lblListHeader = cv?.findViewById<TextView>(R.id.group_title)
        lblListHeader?.text = groupTitles[groupPosition]
        return cv

    }
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return this.childTexts[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions, so they repeat across groups, and hasStableIds reports this by
     * returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.childTexts[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.groupTitles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.groupTitles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Children are never selectable.
     */
    override fun isChildSelectable(groupPostion: Int, childPosition: Int): Boolean {
        return false
    }
}
