package com.brinetia.brinetia.util.strings

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.annotation.AttrRes

import com.brinetia.brinetia.R

import java.util.LinkedList

import com.brinetia.common.util.text.NoUnderlineClickableSpan
import com.brinetia.brinetia.component.text.textSpan.CenteredImageSpan
import androidx.annotation.Keep
import unnamed.ThemeResources
import com.brinetia.common.util.text.StringUtils

@Keep
object SpannableTextUtils {

    /**
     * The marker digit follows "::" in text, and later markers count up from this character.
     */
    private const val DEFAULT_MARKER = '1'

    /**
     * Truncates lines that are too long
     * @param limit Number of lines to output
     */
    fun truncateLines(maxLength: Int, limit: Int, text: String): String {
        var text_ = text
        // Length truncation happens before line splitting, so a cut text can end up with two
        // ellipses: one from the length cut and one from the line limit.
        if (text_.length > maxLength) {
            text_ = text_.substring(0, maxLength) + "..."
        }

        val lines = Regex("\r\n|\r|\n").split(text_).toTypedArray()
        if (lines.size > limit) {
            val sb = StringBuilder()
            // Keeps the first limit - 1 lines as they are. The last kept line then gets "...", so
            // a limit of 3 on five lines gives "a\nb\nc...". A limit of 0 or less still keeps the
            // first line, because of maxOf.
            for (i in 0 until limit - 1)
                sb.append(lines[i]).append("\n")

            text_ = sb.toString()
            // Any line break in the original text is normalized to "\n" only when lines are
            // dropped.
            text_ += lines[maxOf(limit - 1, 0)] + "..."
        }
        return text_
    }

    // Extracts the username from an email.
    fun extractEmailName(email: String): String {
        val name = email.trim { it <= ' ' }
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
            // Only the part before the first "@" is kept. Input that is not a valid email is
            // returned trimmed but otherwise unchanged.
            val emailUsername = Regex("@").split(name).toTypedArray()
            return emailUsername[0]
        }
        return name
    }

    fun extractLeadingText(s: String?): String {
        if (s == null)
            return ""

        // Removes any text after a dash or a colon, which may be added by some titles.
        val colon = Regex("-").split(s).toTypedArray()
        val dash = Regex("\u2013").split(colon[0].trim { it <= ' ' }).toTypedArray()
        val hyphen = Regex("\u2014").split(dash[0].trim { it <= ' ' }).toTypedArray()
        val singleLetterLongDash = Regex("\u2015").split(hyphen[0].trim { it <= ' ' }).toTypedArray()
        val commandColon = Regex(":").split(singleLetterLongDash[0].trim { it <= ' ' }).toTypedArray()
        return commandColon[0].trim { it <= ' ' }
    }

    fun indexOfMarker(sequence: CharSequence?, marker: Char): Int {
        sequence ?: return -1

        var cnt = 0
        for ((index, char) in sequence.withIndex()) {
            // The count resets on any other character, so a third colon keeps the count at 2 and
            // ":::1" still matches, with the returned index starting at the second colon.
            if (char == ':' && cnt < 2) {
                cnt++
            } else if (char == marker && cnt == 2) {
                // The marker token is three characters, "::" followed by the marker, so the
                // returned index points at the first colon. For "Hi ::1!" this gives 3, and
                // callers cut from 3 to 6.
                return index - 2
            } else if (char != ':') {
                cnt = 0
            }
        }
        return -1
    }

    fun shortenTitle(s: String?): String {
        val title = extractLeadingText(s)
        // Truncates title
        val limit = 15
        return if (title.length > limit) {
            // A title is cut to 12 characters plus a single ellipsis character, so the result is
            // at most 13 characters, which stays under the limit of 15.
            val shortTitle = title.substring(0, limit - 3)
            shortTitle.trim { it <= ' ' } + "\u2026" // \u2026 == ...
        } else
            title
    }

    // Replaces a selected character with an icon.
    fun insertDrawable(
        tryString: CharSequence,
        drawable: Drawable?,
        width: Int,
        height: Int
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(tryString)
        val index = tryString.iconPlaceholderIndex()
        if (index < 0)
            return stringBuilder

        drawable ?: return stringBuilder

        drawable.setBounds(0, 0, width, height)
        val drawableSpan = CenteredImageSpan(drawable)
        // The placeholder character is swapped for a zero-width space so that the underlying text
        // does not show if the drawable is not drawn.
        stringBuilder.replace(index, index + 1, "\u200B")
        stringBuilder.setSpan(drawableSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return stringBuilder
    }

    /**
     * Similar to insertDrawable but can accept different drawables, widths, and replaceable places. These lists must be the same size.
     * Useful for inserting multiple drawables into a single text.
     * Multiple instances of a single placeholder may be found and replaced.
     * @param tryString The text containing the placeholder
     * @param drawables List of drawables
     * @param widths List of widths for each drawable
     * @param heights List of heights for each drawable
     * @param placeholders List of character(s) which will be replaced by each drawable
     */
    fun insertDrawables(
        tryString: CharSequence,
        drawables: List<Drawable?>,
        widths: List<Int?>,
        heights: List<Int?>,
        placeholders: List<String?>
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(tryString)

        for (i in drawables.indices) {
            val placeHolder = placeholders[i]
            if (placeHolder != null) {
                val drawable = drawables[i]
                val width = widths[i]
                val height = heights[i]

                // First, check if the placeholder exists in the text
                var indexOf = TextUtils.indexOf(stringBuilder, placeHolder)

                // Placeholder does not exist or there is nothing to insert
                if (indexOf < 0 || drawable == null || width == null || height == null)
                    // A null width or height skips that placeholder entirely, leaving its text in
                    // place.
                    continue

                // Placeholder exists. Replace it with drawable(s).
                // Multiple instances of a single character will be replaced
                while (indexOf != -1) {
                    // Every instance shares one drawable, so its bounds are set again on each
                    // pass. One CenteredImageSpan is created per instance.
                    drawable.setBounds(0, 0, width, height)
                    val drawableSpan = CenteredImageSpan(drawable)

                    // A placeholder of any length shrinks to one character. This keeps the loop
                    // finite, unless the placeholder is the zero-width space itself, in which case
                    // it would never stop matching.
                    stringBuilder.replace(
                        indexOf,
                        indexOf + placeHolder.length,
                        "\u200B"
                    ) // zero-width space
                    stringBuilder.setSpan(
                        drawableSpan,
                        indexOf,
                        indexOf + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Get the next instances(s)
                    indexOf = TextUtils.indexOf(stringBuilder, placeHolder)
                }
            }
        }

        return stringBuilder
    }

    // Inserts a colored, optionally clickable span at the marker location
    fun insertSpannedText(
        context: Context,
        original: SpannableStringBuilder,
        insertion: String,
        clickableSpan: ClickableSpan?,
        @AttrRes color: Int,
        bold: Boolean = true,
        marker: Char = DEFAULT_MARKER
    ): SpannableStringBuilder {
        val markerIdx = indexOfMarker(original, marker)

        // Text hasn't been found (correctly)
        if (markerIdx !in 0 until original.length) return SpannableStringBuilder(original)

        val pre = original.subSequence(0, markerIdx)
        // Skips the three marker characters "::" and the marker itself.
        val post = original.subSequence(markerIdx + 3, original.length)

        val spannableStringBuilder = SpannableStringBuilder(pre)
        spannableStringBuilder.append(insertion)
        spannableStringBuilder.append(post)

        val spanStart = pre.length
        val spanEnd = spanStart + insertion.length

        clickableSpan?.let {
            spannableStringBuilder.setSpan(
                it,
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Flag 0 is used for the color span, while the other spans use exclusive-exclusive.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ThemeResources.resolveThemeData(color, context)),
            spanStart,
            spanEnd,
            0
        )

        if (bold) {
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    // Similar to insertSpannedText but uses a string as the base text rather than a SpannableString clone
    fun insertSpannedTextFromString(
        context: Context,
        originalText: String,
        insertion: String,
        clickableSpan: ClickableSpan?,
        @AttrRes color: Int,
        bold: Boolean = true
    ): SpannableStringBuilder {
        return insertSpannedText(
            context,
            SpannableStringBuilder(originalText),
            insertion,
            clickableSpan,
            color,
            bold
        )
    }

    // Applies the same color and boldness to every inserted span text
    fun applySpans(
        context: Context,
        original: CharSequence,
        spanText: List<CharSequence?>,
        clickableSpans: List<ClickableSpan?>?,
        @AttrRes color: Int,
        bold: Boolean = true
    ): SpannableString {
        // The lists are built one per span text, so applySpanLists never indexes beyond them.
        // Strikethrough is always disabled here.
        val listOfColors = LinkedList<Int>()
        val listOfBolds = LinkedList<Boolean>()
        for (i in spanText.indices) {
            listOfColors.add(color)
            listOfBolds.add(bold)
        }
        return applySpanLists(
            context,
            original,
            spanText,
            clickableSpans,
            listOfColors,
            listOfBolds,
            null,
        )
    }

    // Replaces consecutive markers with the span texts, then applies each entry's spans
    fun applySpanLists(
        context: Context,
        original: CharSequence,
        spanText: List<CharSequence?>,
        clickableSpans: List<ClickableSpan?>?,
        colors: List<Int>?,
        isBoldArray: List<Boolean>?,
        isStrikeArray: List<Boolean>?,
        marker: Char = DEFAULT_MARKER
    ): SpannableString {

        val starts = mutableListOf<Int>()
        val ends = mutableListOf<Int>()
        val entries = mutableListOf<Int>()
        var stringBuilder = SpannableStringBuilder(original)

        var m = marker
        for ((i, spanText) in spanText.withIndex()) {
            val markerIdx = indexOfMarker(stringBuilder, m)

            // Text hasn't been found (correctly)
            if (markerIdx !in 0 until stringBuilder.length || spanText == null) continue

            val pre = stringBuilder.subSequence(0, markerIdx)
            val post = stringBuilder.subSequence(markerIdx + 3, stringBuilder.length)

            // Builds updated stringbuilder
            stringBuilder = SpannableStringBuilder(pre)
            stringBuilder.append(spanText)
            stringBuilder.append(post)

            // Offsets of earlier spans that lie after this marker are moved by the change in
            // length, so they stay valid whatever order the markers appear in.
            val shift = spanText.length - 3
            for (j in starts.indices) {
                if (starts[j] > markerIdx) starts[j] += shift
                if (ends[j] > markerIdx) ends[j] += shift
            }
            starts.add(pre.length)
            ends.add(pre.length + spanText.length)
            entries.add(i)

            // Markers are taken in order, so the first non-null text goes into "::1", the second
            // into "::2", and so on. A skipped entry, whether null or its marker is missing, does
            // not advance the marker.
            m++
        }

        // Spans carried over from original and from the span texts remain in place, because
        // SpannableStringBuilder copies spans on append.
        val spannableString = SpannableString(stringBuilder)

        // Index i counts successful replacements; e is the matching position in spanText, so the
        // clickable, color, bold and strike lists pair with the right text. Each list must reach
        // the position of every replaced entry.
        for (i in starts.indices) {
            val e = entries[i]
            // Adds spans
            clickableSpans?.get(e)?.let {
                spannableString.setSpan(it, starts[i], ends[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            colors?.let {
                // A color attribute of 0 means no color span is added.
                if (it[e] != 0)
                    spannableString.setSpan(
                        ForegroundColorSpan(ThemeResources.resolveThemeData(it[e], context)),
                        starts[i],
                        ends[i],
                        0
                    )
            }
            isBoldArray?.let {
                if (it[e])
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        starts[i],
                        ends[i],
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
            isStrikeArray?.let {
                if (it[e])
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        starts[i],
                        ends[i],
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        return spannableString
    }

    // Sets an image span over the placeholder character of a string
    fun appendImageSpan(
        tryString: CharSequence,
        drawable: Drawable?,
        width: Int,
        height: Int
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(tryString)
        val index = tryString.iconPlaceholderIndex()
        if (index < 0)
            return stringBuilder

        drawable ?: return stringBuilder

        drawable.setBounds(0, 0, width, height)
        // Unlike insertDrawable, the placeholder character is kept, and the image is drawn over it
        // using baseline alignment.
        stringBuilder.setSpan(
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            index,
            index + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    // Creates an SpannableStringBuilder by setting an ImageSpan on the first character of a String.
    // Useful for simple text and image mixing
    fun createImageSpanText(text: String, drawable: Drawable?): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(text)
        drawable ?: return stringBuilder

        // The drawable is drawn at its intrinsic size, and these bounds overwrite any that were
        // set before.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The span always covers index 0, so text must not be empty, or setSpan will throw.
        stringBuilder.setSpan(
            ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    /**
     * Formats and inserts text at the DEFAULT_MARKER
     * @param context The application context used to retrieve resources
     * @param original The text containing the placeholder
     * @param toReplace The text that replaces the placeholder (if it exists)
     * @param color The color attribute of the text
     * @param bold Bolds the text if true
     * @param underline Underlines the text if true
     * @param size The absolute size (in pixels) of the text [Use smaller values]
     * @param scale The size of the text relative to the default text size
     */
    fun formatPlaceholder(
        context: Context,
        original: String,
        toReplace: String?,
        @AttrRes color: Int,
        bold: Boolean,
        underline: Boolean,
        size: Int,
        scale: Float
    ): SpannableString {
        val markerIdx = indexOfMarker(original, DEFAULT_MARKER)

        // Text hasn't been found (correctly)
        if (markerIdx !in 0 until original.length || toReplace == null)
            return SpannableString(original)

        val pre = original.substring(0, markerIdx)
        val post = original.substring(markerIdx + 3)

        val replacedText = "$pre$toReplace$post"

        val stringBuilder = SpannableString(replacedText)

        // Passing 0 keeps the default text color.
        if (color != 0) { // Colors span
            stringBuilder.setSpan(
                ForegroundColorSpan(ThemeResources.resolveThemeData(color, context)),
                pre.length,
                pre.length + toReplace.length,
                0
            )
        }

        if (bold) { // Bolds span
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                pre.length,
                pre.length + toReplace.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (underline) { // Underlines span
            stringBuilder.setSpan(
                UnderlineSpan(),
                pre.length,
                pre.length + toReplace.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The size and scale spans are inclusive-inclusive, so text inserted at the span edges
        // later takes on the size.
        if (size > 0) { // Resizes span (absolute size)
            stringBuilder.setSpan(
                AbsoluteSizeSpan(size),
                pre.length,
                pre.length + toReplace.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        if (scale > 0f) { // Resizes span (relative size)
            stringBuilder.setSpan(
                RelativeSizeSpan(scale),
                pre.length,
                pre.length + toReplace.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return stringBuilder
    }

    // Replaces a string placeholder identified by the marker with a string
    fun replacePlaceholder(
        marker: Char,
        original: String,
        replaceString: String?
    ): String {
        val markerIdx = indexOfMarker(original, marker)

        // Text hasn't been found (correctly)
        if (markerIdx !in 0 until original.length || replaceString == null)
            // A placeholder that is missing, or a null replacement, returns the input unchanged.
            return original

        val pre = original.substring(0, markerIdx)
        val post = original.substring(markerIdx + 3)
        return pre + replaceString + post
    }

    /**
     * This behaves like replacePlaceholder with DEFAULT_MARKER.
     */
    fun replaceDefaultPlaceholder(original: String, replaceString: String?): String {
        val markerIdx = indexOfMarker(original, DEFAULT_MARKER)

        // Text hasn't been found (correctly)
        if (markerIdx !in 0 until original.length || replaceString == null)
            return original

        val pre = original.substring(0, markerIdx)
        val post = original.substring(markerIdx + 3)
        return pre + replaceString + post
    }

    // Replaces multiple string placeholders.
    // The n-th string replaces the n-th marker, counting up from DEFAULT_MARKER.
    fun replacePlaceholders(
        textWithPlaceHolder: String,
        replaceStrings: List<String?>
    ): String {
        var s = textWithPlaceHolder
        var placeHolder = DEFAULT_MARKER
        // Each pass scans the text again from the start, so a replacement string that contains
        // "::" followed by the next marker would itself be replaced.
        for (i in replaceStrings.indices) {
            s = replacePlaceholder(placeHolder, s, replaceStrings[i])
            placeHolder++
        }
        return s
    }

    // Creates a link style clickable span
    fun createAccentLink(
        context: Context,
        linkText: String,
        text: String,
        url: String
    ): SpannableString {
        val clickableSpan = NoUnderlineClickableSpan(
            OpenWebLinkClickListener(
                context,
                url
            )
        )
        // The link is not bold. The span is placed on linkText, which goes into the "::1" marker
        // in text.
        return applySpans(
            context,
            text,
            listOf(linkText),
            listOf(clickableSpan),
            R.attr.colorAccent,
            false
        )
    }

    fun createSpannableTimerPlaceholder(
        context: Context,
        original: String,
        symbolToReplace: String?
    ): SpannableString {
        // The placeholder is bold and uses the default color and size.
        return formatPlaceholder(
            context,
            original,
            symbolToReplace,
            0,
            true,
            false,
            0,
            0f,
        )
    }

    /**
     * The placeholder is colored, with no underline and no size change.
     */
    /** For callers holding a nullable context or label: without a context the text stays plain. */
    @JvmName("colorPlaceholderOrPlain")
    fun colorPlaceholder(
        context: Context?,
        original: String?,
        symbolToReplace: String?,
        @AttrRes color: Int,
        bold: Boolean = true
    ): SpannableString =
        if (context == null) SpannableString(original ?: "")
        else colorPlaceholder(context, original ?: "", symbolToReplace, color, bold)

    fun colorPlaceholder(
        context: Context,
        original: String,
        symbolToReplace: String?,
        @AttrRes color: Int,
        bold: Boolean = true
    ): SpannableString {
        return formatPlaceholder(
            context,
            original,
            symbolToReplace,
            color,
            bold,
            false,
            0,
            0f,
        )
    }

}

// The icon goes where the text holds three spaces in a row (the middle one), as in StringHelper.
private fun CharSequence.iconPlaceholderIndex(): Int = StringUtils.findSpaces(this)
