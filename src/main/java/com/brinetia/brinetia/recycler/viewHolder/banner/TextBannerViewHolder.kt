/*
 * Renders a text banner from an optional BannerModel. Plain text is styled by the model itself.
 * When the text is blank, sections of the model's rich text tagged <0> to <7> become numbered ::n
 * placeholders, which SpannableTextUtils styles with one SpanClass per tag index. Tapping the
 * message runs BannerDismissAction, and a dismissible banner also gets a close button that
 * collapses the row.
 */
package com.brinetia.brinetia.recycler.viewHolder.banner

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import unnamed.BannerModel
import unnamed.BaseViewHolder
import androidx.annotation.Keep
import unnamed.SelectableHolder
import unnamed.SpanClass
import unnamed.setOnClick

@Keep
class TextBannerViewHolder(itemView: View, val bannerModel: BannerModel?) : BaseViewHolder<Any>(itemView), SelectableHolder {

    override var selected = true

    val messageView = itemView.findViewById<TextView>(R.id.banner_message)
    val closeButton = itemView.findViewById<View>(R.id.banner_x)

    override fun bind() {
        if(bannerModel != null) {
            view.background = bannerModel.backgroundDrawable(itemView.context)

            messageView.text = if (bannerModel.text.isNotBlank()) {
                bannerModel.styledText(view.context)
            } else {
                // Rich text is only built inside a MainActivity, since the SpanClass instances and
                // applySpans are given that activity; anywhere else the message is set to null.
                val activity = itemView.context as? MainActivity
                if (activity != null) {
                    var text: CharSequence = bannerModel.richText()

                    val allKeys = mutableListOf<String>()
                    val allSpanClasses = mutableListOf<SpanClass>()

                    // Numbering continues across tags: if <0> produced ::1 and ::2, the offset
                    // scan for <1> starts at ::3, so allKeys and allSpanClasses stay in the same
                    // order as the placeholders.
                    for (i in 0 until 8) {
                        val (newText, keys) = replaceWithExpandedSpans(text, i)
                        text = newText
                        allKeys.addAll(keys)
                        allSpanClasses.addAll(keys.map { SpanClass(activity, i) })
                    }

                    SpannableTextUtils.applySpans(activity, text, allKeys, allSpanClasses, R.attr.textOnDark, false)
                } else null
            }

            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setOnClick(BannerDismissAction(this))

            if (bannerModel.isDismissible())
                closeButton.run {
                    visibility = View.VISIBLE
                    // The close button hides the row and shrinks it to a height of 1 pixel rather
                    // than removing it from the list.
                    setOnClickListener { with(itemView) { visibility = View.INVISIBLE; layoutParams = layoutParams.apply { height = 1 } }; bannerModel?.hide() }
                }
            else
                closeButton.run {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
        }
        else {
            // A null model collapses the row the same way.
            view.visibility = View.INVISIBLE
            view.layoutParams = view.layoutParams.apply {
                height = 1
            }
            bannerModel?.hide()
        }
    }

    /**
     * Replaces every text section wrapped in `<index>` tags with a numbered `::n` placeholder
     * and returns the new text together with the extracted sections.
     */
    private fun replaceWithExpandedSpans(str: CharSequence, index: Int): Pair<CharSequence, List<String>> {
        val parts = str.split("<$index>")
        val keys = ArrayList<String>()
        // An even number of parts means an unmatched tag, so the text comes back unchanged with no
        // keys.
        if (parts.size % 2 == 0) {
            return Pair(str, emptyList())
        }
        // The offset is the first number from 1 that does not yet appear as ::n in the text,
        // stopping at 10.
        var offset = 1
        while (offset < 10 && str.contains("::$offset")) {
            offset++
        }
        var result = ""
        // Example with index 0 and "a<0>b<0>c": the parts are a, b and c, and b at position 1
        // becomes ::1 (1/2 + 1), giving "a::1c" with keys [b]. Empty parts add neither text nor a
        // key.
        parts.forEachIndexed { position, part ->
            if (part.isNotEmpty()) {
                if (position % 2 == 0) {
                    result += part
                } else {
                    keys.add(part)
                    result += "::" + (position / 2 + offset)
                }
            }
        }
        return Pair(result, keys)
    }

    override fun onRecyclerAttached(recyclerView: SmoothPaginatedRecycler) {

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
