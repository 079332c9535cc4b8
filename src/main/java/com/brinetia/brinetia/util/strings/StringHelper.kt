/*
 * Formats display strings: compact counts, trimmed titles and emails, and text whose numbered
 * markers of the form "::1", "::2" are replaced by plain, styled or clickable insertions. Every
 * marker-based method asks findMarkerIndex where a marker starts, removes the three marker chars
 * there, splices in the insertion and records where it lands so spans can be set over it. The link
 * helpers build ClickableSpans that start WebActivity or the terms intent, pass them through
 * insertColoredStrings, and set LinkMovementMethod where they own the TextView. Other helpers
 * place drawables in text through image spans.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import com.brinetia.brinetia.R
import kotlin.math.roundToInt
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.brinetia.common.util.text.NoUnderlineClickableSpan
import com.brinetia.common.util.text.StringUtils
import com.brinetia.brinetia.component.text.textSpan.CenteredImageSpan
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.view.activity.user.WebActivity
import java.util.LinkedList

/**
 * Holds instance methods, so callers need an instance; the companion object is empty.
 */
class StringHelperKt {

    companion object

    fun formatLongNumber(context: Context, count: Int): String {

        // Thousands are rounded before choosing a branch: 12499 gives 12 in the thousands format,
        // while 999500 rounds to 1000 thousands, falls to the millions branch and shows 1.
        val thousands = (count/1000.0).roundToInt()

        return when {
            // Below 10000 the count is shown as is, with negatives shown as 0.
            count < 10000 -> count.coerceAtLeast(0).toString()
            thousands < 1000 -> context.getString(R.string.number_insert_thousands, thousands.toString())
            else -> context.getString(R.string.number_insert_millions, (count/1000000.0).roundToInt().toString())
        }

    }

    fun serializeListForGet(itemName: String, list: List<String>): String {
        // ("id", ["a", "b"]) gives "?id=a&id=b"; an empty list gives just "?id=". Values are
        // joined as given.
        val prefix = "?$itemName="
        val separator = "&${itemName}="
        return list.joinToString(separator=separator, prefix=prefix)
    }

}

object StringHelper {

    fun canInsertString(base: String) : Boolean {
        // findMarkerIndex returns either -1 or an index inside the text, so this is true exactly
        // when a "::1" marker exists.
        val index = findMarkerIndex(base,'1')
        return ( index in 0 until base.length)
    }

    fun capString(string: String, maxChars: Int, maxLines: Int) : String {
        // Cutting by characters comes first and appends "..." after maxChars chars, so the result
        // can be three chars longer than maxChars.
        val shortenedString = if(string.length <= maxChars) {
            string
        } else{
            string.substring(0,maxChars) + "..."
        }

        // CRLF, CR and LF all count as breaks, but in the trimmed case the kept lines are rejoined
        // with "\n".
        val lines = shortenedString.split("\r\n","\r","\n")
        return if(lines.size <= maxLines) {
            shortenedString
        } else{
            var trimmedString = ""
            // Keeps the first maxLines - 1 lines, then appends line maxLines - 1 with "..."; with
            // maxLines = 2 and lines a, b, c the result is "a\nb...". maxLines
            // of 0 reads lines[0] after an empty loop.
            for(i in 0..(maxLines-2)) {
                trimmedString += lines[i]+"\n"
            }
            trimmedString += lines[(maxLines-1).coerceAtLeast(0)]+"..."
            trimmedString
        }
    }

    fun chopEmail(email: String) : String {
        // Trimming drops whitespace and control chars at both ends. Only a string matching
        // Android's email pattern is cut to the part before its first "@"; anything else comes
        // back trimmed but whole.
        var cut = email.trim { it <= ' ' }
        if(Patterns.EMAIL_ADDRESS.matcher(cut).matches()) {
            cut = cut.split("@")[0]
        }
        return cut
    }

    fun chopTitle(title: String?) : String {
        // Each step keeps only the text before the first hyphen, en dash, em dash, horizontal bar
        // and then colon, trimmed, so "Quest – Part 2: The End" becomes "Quest". A null title
        // gives an empty string.
        var titleString = title ?: return ""
        titleString = titleString.split("-")[0].trim { it <= ' ' }
        titleString = titleString.split("\u2013")[0].trim { it <= ' ' }
        titleString = titleString.split("\u2014")[0].trim { it <= ' ' }
        titleString = titleString.split("\u2015")[0].trim { it <= ' ' }
        titleString = titleString.split(":")[0].trim { it <= ' ' }
        return titleString
    }

    fun countInsertions(s: String?) : Int {
        if(s == null) return 0
        // Markers are counted only while they run on without a gap: "::1 and ::2" gives 2, but
        // "::1 and ::3" gives 1 because the search stops at the missing "::2". getNumericValue
        // turns the first missing marker char back into a number, hence the minus one.
        var currentNumerical = '1'
        while (true) {
            val index = findMarkerIndex(s,currentNumerical)
            if(index >= 0)  {
                currentNumerical++
            } else {
                break
            }
        }
        return Character.getNumericValue(currentNumerical) - 1
    }



    //chops the title and shortens it to at most the given length, ending with an ellipsis
    fun getShortTitle(title: String?, length: Int) : String {
        val shortTitle = chopTitle(title)
        return if(shortTitle.length > length) {
            // The chopped title is cut to length - 3 chars, trimmed, then given a single "…" char,
            // so with length 10 "Adventures Await" becomes "Adventu…", 8 chars.
            val finalTitle = shortTitle.substring(0, length - 3).trim { it <= ' ' } + "…"
            finalTitle
        } else {
            shortTitle
        }
    }

    fun insertBoldString(context: Context, original: String, insertion: String?) : SpannableString {
        // Color 0 makes insertFormattedString skip the color span, so only bold applies, and only
        // the "::1" marker is filled.
        return insertFormattedString(context, original, insertion,0, true,false, 0, 0f)
    }

    fun insertBoldString(context: Context, @StringRes original: Int, insertion: String?) : SpannableString {
        val string = context.getString(original)
        return insertBoldString(context, string, insertion)
    }

    fun insertCenteredDrawable(tryString: CharSequence, logo: Drawable?, width: Int, height: Int) : SpannableStringBuilder {
        val s = SpannableStringBuilder(tryString)
        // The char at the index StringUtils.findSpaces returns is swapped for a zero-width space
        // covered by a CenteredImageSpan, so the image takes that char's place. A negative index
        // or null drawable returns the text unchanged.
        val location = StringUtils.findSpaces(tryString)
        if(location < 0) return s
        logo ?: return s
        logo.setBounds(0,0,width,height)
        val span = CenteredImageSpan(logo)
        s.replace(location,location + 1, "\u200B")
        s.setSpan(span, location,location + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    fun insertCenteredDrawables(tryString: CharSequence, drawables: List<Drawable?>, widths: List<Int?>, heights: List<Int?>, placeholders: List<String?>) : SpannableStringBuilder {
        val s = SpannableStringBuilder(tryString)
        // Each index pairs one placeholder with one drawable and size, so all four lists need at
        // least as many entries as drawables.
        for(i in drawables.indices) {
            //if there are any nulls in any of the lists, don't do anything for that index
            val str = placeholders[i]
            str ?: continue

            val drawable = drawables[i]
            val width = widths[i]
            val height = heights[i]

            var start: Int = TextUtils.indexOf(s, str)
            drawable ?: continue
            width ?: continue
            height ?: continue

            // Every occurrence of the placeholder is replaced one at a time, searching again from
            // the start because each replacement shifts later text; all occurrences share the same
            // drawable instance and bounds.
            while(start != -1) {
                drawable.setBounds(0,0,width,height)
                val span = CenteredImageSpan(drawable)
                s.replace(start,start+str.length,"\u200B")
                s.setSpan(span, start,start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = TextUtils.indexOf(s, str)
            }
        }

        return s
    }

    fun insertColoredString(context: Context, original: String, insertion: String?, @AttrRes color: Int, bold: Boolean) : SpannableString {
        return insertFormattedString(context, original, insertion,color, bold,false, 0, 0f)
    }

    fun insertColoredStringIntoSpannableString(
            context: Context, original: SpannableStringBuilder, insertion: String,
            click: ClickableSpan?, @AttrRes color: Int, bold: Boolean, first: Char
    ) : SpannableStringBuilder {
        // The three marker chars are dropped and the insertion goes between the halves, so the
        // spans cover exactly the inserted text: "Tap ::1 now" with "here" gives spans on 4..8.
        val index = findMarkerIndex(original,first)
        // Without the marker a copy of original comes back with no new spans.
        if(index < 0 || index >= original.length) return SpannableStringBuilder(original)

        // Spans already on original are carried into the result, since subSequence of a
        // SpannableStringBuilder keeps them.
        val originalStart = original.subSequence(0,index)
        val originalEnd = original.subSequence(index + 3, original.length)
        val s = SpannableStringBuilder(originalStart)

        s.append(insertion)
        s.append(originalEnd)
        val stringIndex0 = originalStart.length
        val stringIndex1 = originalStart.length + insertion.length

        if (click != null) {
            s.setSpan(click, stringIndex0, stringIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Unlike insertFormattedString, a color of 0 is not skipped here; it is still passed to
        // getAttrColor.
        val colorSpan = ForegroundColorSpan(context.getAttrColor(color))
        s.setSpan(colorSpan, stringIndex0, stringIndex1, 0)
        if(bold) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            s.setSpan(boldSpan, stringIndex0, stringIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s

    }

    fun insertColoredStrings(context: Context, original: CharSequence, insertions: List<CharSequence?>, clicks: List<ClickableSpan?>?, colors: List<Int>?, bolds: List<Boolean>?, strikethroughs: List<Boolean>?, first: Char) : SpannableString {
        val starts = ArrayList<Int>()
        val ends = ArrayList<Int>()
        val entries = ArrayList<Int>()

        var s = SpannableStringBuilder(original)
        // The marker number advances only after a successful insertion, so a null entry hands its
        // number to the next one: with insertions [null, "A"], "A" fills "::1".
        var currentNumerical = first
        //build the string with plaintext insertions
        for(i in insertions.indices) {
            // Markers are looked up in the rebuilt string, so earlier insertions shift later
            // indexes; recorded starts and ends lying after a later insertion are moved by it.
            val index = findMarkerIndex(s,currentNumerical)

            //if there is an issue, just continue to the next one
            val str = insertions[i]
            if(index < 0 || index >= s.length || str == null) continue

            val originalStart = s.subSequence(0,index)
            val originalEnd = s.subSequence(index + 3, s.length)
            s = SpannableStringBuilder(originalStart)

            s.append(str)
            s.append(originalEnd)
            // delta is the length change from swapping three marker chars for str. With "::2 x
            // ::1" and insertions "AB", "C": "AB" lands at 6 giving "::2 x AB", then "C" replaces
            // "::2" at 0 with delta -2, and the recorded start 6 moves to 4 in "C x AB".
            val delta = str.length - 3
            for(j in starts.indices) {
                if(starts[j] >= index) {
                    starts[j] += delta
                    ends[j] += delta
                }
            }
            // Ranges are recorded in the text as it stands now; entries keeps which insertion each
            // range belongs to.
            starts.add(originalStart.length)
            ends.add(originalStart.length + str.length)
            entries.add(i)
            currentNumerical++
        }
        val spanned = SpannableString(s)

        //add spans to the string
        for(i in starts.indices) {
            // e is the insertion's own position, so after a skipped insertion the lists still
            // pair with the right text.
            val e = entries[i]
            //a null list skips that kind of span
            if(clicks != null && clicks[e] != null) {
                spanned.setSpan(clicks[e], starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A color entry of 0 means no color span for that insertion.
            if(colors != null && colors[e] != 0) {
                val colorSpan = ForegroundColorSpan(context.getAttrColor(colors[e]))
                spanned.setSpan(colorSpan, starts[i], ends[i], 0)
            }
            if(bolds != null && bolds[e]) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                spanned.setSpan(boldSpan, starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if(strikethroughs != null && strikethroughs[e]) {
                spanned.setSpan(StrikethroughSpan(), starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }


        return spanned
    }

    fun insertDrawable(context: Context, tryString: CharSequence, id: Int): SpannableStringBuilder {
        val s = SpannableStringBuilder(tryString)
        // The drawable keeps its intrinsic size; if createDrawable gives null, a plain copy of the
        // text comes back.
        val logo = context.createDrawable(id)
        logo ?: return s
        return insertDrawable(tryString,logo,logo.intrinsicWidth, logo.intrinsicHeight)
    }

    fun insertFormattedString(context: Context, original: String, insertion: String?, @AttrRes color: Int, bold: Boolean, underline: Boolean, size: Int, relSize: Float) : SpannableString {
        // Only the "::1" marker is used. The insertion range gets each style whose argument is
        // set: a nonzero color attr, bold, underline, an absolute size in pixels when size > 0,
        // and a relative size when relSize > 0.
        val index = findMarkerIndex(original,'1')
        // A missing marker or null insertion returns the original text with no spans.
        if(index < 0 || index >= original.length || insertion == null) return SpannableString(original)

        val originalStart = original.substring(0,index)
        val originalEnd = original.substring(index + 3)
        val finalString = originalStart + insertion + originalEnd

        val s = SpannableString(finalString)
        if(color != 0) {
            s.setSpan(ForegroundColorSpan(context.getAttrColor(color)), originalStart.length, originalStart.length + insertion.length, 0)
        }
        if(bold) {
            s.setSpan(StyleSpan(Typeface.BOLD),originalStart.length, originalStart.length + insertion.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(underline) {
            s.setSpan(UnderlineSpan(),originalStart.length, originalStart.length + insertion.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(size > 0) {
            s.setSpan(AbsoluteSizeSpan(size),originalStart.length, originalStart.length + insertion.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if(relSize > 0) {
            s.setSpan(RelativeSizeSpan(relSize),originalStart.length, originalStart.length + insertion.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return s
    }

    fun insertResizedString(context: Context, original: String, insertion: String?, size: Int) : SpannableString {
        // size goes through ScreenUtils.getPixels before becoming the absolute pixel size; a
        // result of 0 or less adds no size span.
        return insertFormattedString(context,original,insertion,0,false, false,ScreenUtils.getPixels(context, size), 0f)
    }

    fun insertString(original: String, insertion: String?, num: Char): String {
        var s = original
        // Only the first "::num" marker is replaced; without one, or with a null insertion,
        // original comes back unchanged.
        val index = findMarkerIndex(original,num)
        if(index in 0 until original.length && insertion != null) {
            val originalStart = s.substring(0,index)
            val originalEnd = s.substring(index + 3)
            s = originalStart + insertion + originalEnd
        }
        return s
    }

    fun insertString(original: String, insertion: String?): String {
        return insertString(original,insertion,'1')
    }

    fun insertStrings(original: String, insertions: List<String?>) : String {
        var s = original
        // Unlike insertColoredStrings, the marker number advances for every entry, so
        // insertions[0] always targets "::1" and insertions[1] "::2", and a null entry leaves its
        // marker in the text. Each pass searches the text built so far, so an inserted value
        // holding a later marker can be filled too.
        var currentNumerical = '1'
        for(i in insertions.indices) {
            s = insertString(s,insertions[i],currentNumerical)
            currentNumerical++
        }
        return s
    }

    fun insertDrawable(s: String, logo: Drawable?, location: Int) : SpannableStringBuilder {
        // location must be a valid index; the image covers that one char without replacing it and
        // uses the drawable's intrinsic size.
        val stringBuilder = SpannableStringBuilder(s)
        logo ?: return stringBuilder
        logo.setBounds(0,0,logo.intrinsicWidth,logo.intrinsicHeight)
        stringBuilder.setSpan(ImageSpan(logo, ImageSpan.ALIGN_BASELINE), location,location + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    fun insertDrawable(tryString: CharSequence, logo: Drawable?, width: Int, height: Int) : SpannableStringBuilder {
        val s = SpannableStringBuilder(tryString)
        // Unlike insertCenteredDrawable, the char at the found index stays in the text under a
        // baseline-aligned ImageSpan.
        val location = StringUtils.findSpaces(tryString)
        if(location < 0) return s
        logo ?: return s
        logo.setBounds(0,0,width,height)
        s.setSpan(ImageSpan(logo, ImageSpan.ALIGN_BASELINE), location,location + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    fun insertString(context: Context, @StringRes original: Int, @StringRes insertion: Int): String {
        return insertString(context.getString(original),context.getString(insertion))
    }

    fun insertString(context: Context, @StringRes original: Int, insertion: String) : String {
        return insertString(context.getString(original),insertion)
    }

    fun insertColoredStringIntoSpannableString(
            context: Context, original: String, insertion: String,
            click: ClickableSpan?, @AttrRes color: Int, bold: Boolean, first: Char
    ) : SpannableStringBuilder {
        return insertColoredStringIntoSpannableString(
                context,
                SpannableStringBuilder(original),
                insertion,
                click,
                color,
                bold,
                first
        )
    }

    fun insertColoredStrings(
            context: Context,
            original: CharSequence,
            insertions: List<CharSequence?>,
            clicks: List<ClickableSpan?>?,
            @AttrRes color: Int, bold: Boolean,
    ) : SpannableString {
        // The single color and bold value are repeated once per insertion so the list-based
        // overload can index them; strikethroughs stay off and markers start at "::1".
        val colors = LinkedList<Int>()
        val bolds = LinkedList<Boolean>()
        for(i in insertions.indices) {
            colors.add(color)
            bolds.add(bold)
        }

        return insertColoredStrings(context, original, insertions, clicks, colors, bolds, null,'1')
    }

    // Finds a "::c" marker and returns the index where it starts, or -1 if there is none
    private fun findMarkerIndex(sequence: CharSequence?, c: Char) : Int {
        // Counts colons seen in a row, up to two; a further colon keeps the count at two, so in
        // ":::1" the match starts at index 1. Any other char resets the count, and c right after
        // two colons returns the index of the first of those colons: "Hi ::1" gives 3.
        sequence ?: return -1
        var numOccurs = 0
        for(i in sequence.indices) {
           if(sequence[i] == ':' && numOccurs < 2) numOccurs++
           else if(sequence[i] == c && numOccurs == 2) return i - 2
           else if(sequence[i] != ':') numOccurs = 0
        }
        return -1
    }

    fun typesetLink(context: Context, insertString: String, originalString: String, link: String): CharSequence {

        // Tapping the inserted text opens WebActivity with link as its extra. This helper only
        // returns the text, so the TextView showing it needs a movement method such as
        // LinkMovementMethod for taps to reach the span.
        val termsSpan = NoUnderlineClickableSpan {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", link)
            context.startActivity(intent)
        }

        return StringHelper.insertColoredStrings(
            context, originalString, listOf(insertString),
            listOf(termsSpan), R.attr.colorAccent, false)
    }

    fun typesetSupportLink(activity: Activity, tv: TextView, @StringRes originalId: Int) {
        val supportLinkSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebActivity::class.java)
                // The extra passed here is the literal "support", not a value from resources.
                intent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "support")
                activity.startActivity(intent)
            }
        }
        tv.text = StringHelper.insertColoredStrings(
                activity, activity.getString(originalId),
                listOf(activity.getString(R.string.purchase_details_support_link_text)),
                listOf(supportLinkSpan), R.attr.colorAccent, false
        )
        // Without this movement method the ClickableSpan would not receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun typesetTermsAndPrivacy(activity: Context, tv: TextView, stringId: Int, @AttrRes color: Int) {

        // The string resource needs "::1" for the terms text and "::2" for the privacy text,
        // matching list order; each span logs its analytics event before starting its activity.
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = NavigationManager.getTermsWebsiteIntent(activity)
                Analytics.logEvent("SIGNUP_TERMS", activity)
                activity.startActivity(intent)
            }
        }

        val policySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", activity.getString(R.string.privacy_url))
                Analytics.logEvent("SIGNUP_PRIVACY", activity)
                activity.startActivity(intent)
            }
        }

        tv.text = StringHelper.insertColoredStrings(
                activity, activity.getString(stringId),
                listOf(
                        activity.getString(R.string.terms_of_use),
                        activity.getString(R.string.privacy_policy)
                ),
                listOf(termsSpan, policySpan), color, false
        )
        tv.movementMethod = LinkMovementMethod.getInstance()
    }
}
