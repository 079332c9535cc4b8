/*
 * Feeds an expandable list in which each header is a group and each group's children come from
 * contents. Each child row shows its text, hidden when empty, and a TextList filled from
 * numberedLists for that group. Row views are reused through convertView, so each call resets
 * every field it sets.
 */
package com.brinetia.brinetia.component.text.textListView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.brinetia.brinetia.R

/**
 * The three lists are read by the same header index; contents and numberedLists need at least as
 * many entries as headers, or an index error is thrown.
 */
class ExpandableTextListAdapter(
    val context: Context,
    private val headers: List<CharSequence>,
    val contents : List<List<CharSequence>>,
    private val numberedLists : List<List<CharSequence>>
)
    :BaseExpandableListAdapter(){
    override fun hasStableIds(): Boolean = false
    override fun isChildSelectable(headerIndex: Int, childIndex: Int): Boolean = false
    override fun getGroupCount(): Int = headers.size
    override fun getChildrenCount(headerIndex: Int): Int = contents[headerIndex].size
    override fun getGroup(headerIndex: Int): CharSequence = headers[headerIndex]
    override fun getChild(headerIndex: Int, childIndex : Int) : CharSequence = contents[headerIndex][childIndex]
    override fun getGroupId(headerIndex: Int): Long = headerIndex.toLong()
    /**
     * Child ids are unique only within a group, and hasStableIds is false.
     */
    override fun getChildId(headerIndex: Int, childIndex: Int): Long = childIndex.toLong()

    override fun getGroupView(headerIndex: Int,
                              expanded: Boolean,
                              convertView: View?,
                              parent: ViewGroup?): View? {
        var updatedView : View? = convertView

        if(updatedView == null){
            val layoutInflater = LayoutInflater.from(context)
            updatedView = layoutInflater.inflate(R.layout.expandable_text_list_group, null)
        }

        val headerTextView = updatedView?.findViewById<TextView>(R.id.group_title)
        headerTextView?.text = getGroup(headerIndex)
        return updatedView
    }

    override fun getChildView(headerIndex: Int,
                              childIndex: Int,
                              isLastChild: Boolean,
                              convertView: View?,
                              parent: ViewGroup?): View? {
        var updatedView : View? = convertView

        if(updatedView == null){
            val layoutInflater = LayoutInflater.from(context)
            updatedView = layoutInflater.inflate(R.layout.expandable_text_list_child, null)
        }

        val itemTextView = updatedView?.findViewById<TextView>(R.id.child_text)
        val text = getChild(headerIndex, childIndex)
        // Both branches set visibility, because a reused row may have been hidden for an earlier
        // empty text.
        if(text.isNotEmpty()){
            itemTextView?.text = text
            itemTextView?.visibility = View.VISIBLE
        }
        else{
            itemTextView?.visibility = View.GONE
        }

        val textList = updatedView?.findViewById<TextList>(R.id.child_numbered_list)
        // Clears what a reused row held before filling it again.
        textList?.removeAllViews()

        // Indexed by headerIndex only, so every child of a group shows the same numbered list; a
        // group of three children shows it three times.
        val contents = numberedLists[headerIndex]
        textList?.setText(contents)
        textList?.visibility = View.VISIBLE

        return updatedView
    }
}
