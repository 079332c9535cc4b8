package com.brinetia.common.util.text

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import com.brinetia.common.component.text.textSpan.CenteredImageSpan

import java.text.DecimalFormat
import java.util.regex.Pattern

object StringUtils {
    /**
     * Insert desired string into string at specified placeholder, and bold the inserted string
     * @param insertion Desired string to be inserted
     * @param index The insertion index in the original string. Optional param
     * @return SpannableString
     */
    fun insertBoldString(original: String, insertion: String, index: Char = '1'): SpannableString {
       return insertFormattedString(original, insertion, 0, true, 0, 0f, index)
    }

    /**
     *  Insert desired string into string at specified placeholder
     *  @param insertion Desired string to be inserted
     *  @param index The insertion index in the original string
     */

    fun insertString(original: String, insertion: CharSequence, index: Char): String{
        val i = findPlaceholderIndex(original, index)

        // Bounds check on the placeholder index; -1 (not found) returns the original string
        // unchanged.
        return if(i in 0 until original.length) {
            return original.substring(0,i) + insertion + original.substring(i + 3)
        }else{
            original
        }
    }

    fun insertString(original: String, insertion: String): String{
        val i = findPlaceholderIndex(original, '1')

        // Bounds check on the placeholder index; -1 (not found) returns the original unchanged.
        return if(i in 0 until original.length) {
            return original.substring(0,i) + insertion + original.substring(i + 3)
        }else{
            original
        }
    }

    /**
     * Placeholders are numbered from '1' in list order, so the second insertion goes to "::2".
     * Each element is cast to String, so other CharSequence types throw.
     */
    fun insertStrings(original: String, insertions: List<CharSequence>): String{
        var string = original
        var char = '1'
        for(s in insertions){
            string = insertString(string, s as String, char)
            char++
        }

        return string
    }

    /**
     * Insert desired string into string at specified placeholder, color the inserted string, and optionally bold the inserted string
     * @param insertion Desired string to be inserted
     * @param color Desired color int
     * @param bold Whether the inserted string will be bolded
     * @return SpannableString
     */
    fun insertColoredString(original: String, insertion: String, @ColorInt color: Int, bold: Boolean): SpannableString {
        return insertFormattedString(original, insertion, color, bold)
    }

    /**
     * Insert desired string into string at specified placeholder, and color the inserted string, and optionally bold the inserted string
     * @param insertion Desired string to be inserted
     * @param color Desired color int
     * @param bold Whether the inserted string will be bolded
     * @param index The insertion index in the original string. Optional param
     * @param size The text size to be set
     * @return SpannableString
     */
    fun insertFormattedString(
        original: String,
        insertion: String,
        @ColorInt color: Int = 0,
        bold: Boolean = false,
        size: Int = 0,
        relSize: Float = 0f,
        index: Char = '1',
    ): SpannableString {
        val i = findPlaceholderIndex(original, index)
        // If no placeholder is found, the text is returned unstyled.
        if (!(i in 0 until original.length)) {
            return SpannableString(original)
        }
        val pre = original.substring(0, i)
        val post = original.substring(i + 3)
        // Span ranges below are computed from pre.length, so they cover exactly the inserted text.
        val spanOnString = SpannableString(pre + insertion + post)
        if (color != 0) {
            val span = ForegroundColorSpan(color)
            // Flag 0 is passed here while the other spans use explicit flags.
            spanOnString.setSpan(span, pre.length, pre.length + insertion.length, 0)
        }
        if (bold) {
            val span = StyleSpan(Typeface.BOLD)
            spanOnString.setSpan(
                span,
                pre.length,
                pre.length + insertion.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Size spans are inclusive at both ends, so text typed at the edges later also takes the
        // size.
        if (size > 0) {
            val span = AbsoluteSizeSpan(size)
            spanOnString.setSpan(
                span,
                pre.length,
                pre.length + insertion.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        if (relSize > 0f) {
            val span = RelativeSizeSpan(relSize)
            spanOnString.setSpan(
                span,
                pre.length,
                pre.length + insertion.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spanOnString

    }

    /**
     * Finds a three-character placeholder "::" followed by the index char, e.g. "Win ::1 coins"
     * gives 4. Callers then drop three chars from that position.
     */
    private fun findPlaceholderIndex(original: CharSequence, index: Char): Int {
        var ellipsisStreak = 0
        for (i in original.indices) {
            // A third or later colon keeps the streak at 2, so ":::1" still matches and returns
            // the position of the last two colons.
            if (original[i] == ':' && ellipsisStreak < 2) {
                ellipsisStreak += 1
            } else if (original[i] == index && ellipsisStreak == 2) {
                // Subtract the two colons so the result points at the start of the placeholder.
                return i - 2
            } else if (original[i] != ':') {
                ellipsisStreak = 0
            }
        }

        return -1
    }

    /**
     * Insert desired string into spannableString at specified placeholder, color the inserted string, and optionally bold the inserted string
     * @param insertion Desired string to be inserted
     * @param click The click handler for the inserted string
     * @param color Desired color int
     * @param bold Whether the inserted string will be bolded
     * @param index The insertion index in the original string. Optional param
     * @return SpannableStringBuilder
     */
    fun insertColoredStringIntoSpannableString(
        original: SpannableStringBuilder,
        insertion: String,
        click: ClickableSpan? = null,
        @ColorInt color: Int = 0,
        bold: Boolean = false,
        index: Char = '1',
    ): SpannableStringBuilder {
        val i = findPlaceholderIndex(original, index)
        // If no placeholder is found, a copy is returned rather than the same builder.
        if (i !in 0 until original.length) {
            return SpannableStringBuilder(original)
        }
        // subSequence keeps any spans already on the surrounding text.
        val pre = original.subSequence(0, i)
        val post = original.subSequence(i + 3, original.length)

        val spanOnString = SpannableStringBuilder(pre)
        spanOnString.append(insertion)
        spanOnString.append(post)

        val start = pre.length
        // Measured from the end so that the range covers exactly the appended insertion.
        val end = spanOnString.length - post.length

        if (click != null) {
            spanOnString.setSpan(click, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (color != 0) {
            val span = ForegroundColorSpan(color)
            spanOnString.setSpan(span, start, end, 0)
        }

        if (bold) {
            val span = StyleSpan(Typeface.BOLD)
            spanOnString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanOnString
    }

    /**
     * Insert desired string into spannableString at specified placeholder
     * @param insertion Desired string to be inserted
     * @param index The insertion index in the original string. Optional param
     * @return SpannableStringBuilder
     */
    fun insertStringIntoSpannableString(
        original: SpannableStringBuilder,
        insertion: String,
        index: Char = '1',
    ): SpannableStringBuilder {
        return insertColoredStringIntoSpannableString(original, insertion, null, 0, false, index)
    }

    fun addClickableSpan(
        original: CharSequence,
        clickableString: String,
        clickableSpan: ClickableSpan,
        @ColorInt color: Int? = null,
    ): SpannableString {
        // Only the first occurrence gets the span. If clickableString is absent, start is -1 and
        // setSpan throws.
        val start = original.indexOf(clickableString)
        val end = start + clickableString.length
        val spannableString = SpannableString(original)
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (color != null) {
            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(colorSpan, start, end, 0)
        }
        return spannableString
    }

    /**
     * Insert drawable into string
     * @param tryString Desired string to insert drawable to
     * @param logo The drawable to insert
     * @param width The width of the icon
     * @param height The height of the icon
     * @param lineHeight The height of the line
     * @return SpannableStringBuilder
     */
    fun insertDrawable(
        tryString: CharSequence,
        logo: Drawable,
        width: Int,
        height: Int,
        lineHeight: Int,
        textPadding: Int,
    ): SpannableStringBuilder {
        val out = SpannableStringBuilder(tryString)

        // Looks for a run of three spaces; the middle one is the drawable's slot.
        val spaceLoc = findSpaces(tryString)
        if (spaceLoc < 0) {
            return out
        }

        logo.setBounds(0, lineHeight - height + 1, width - textPadding, height)
        // The space is replaced with a zero-width space so the ImageSpan has a non-whitespace char
        // to attach to.
        out.replace(spaceLoc, spaceLoc + 1, NON_WHITESPACE_CHARACTER)
        val center = ImageSpan(logo, ImageSpan.ALIGN_BASELINE)
        out.setSpan(center, spaceLoc, spaceLoc + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return out
    }

    /**
     * Insert centered drawable or drawables into string
     * @param tryString Desired string to insert drawable to
     * @param drawables List of drawables to insert
     * @param widths List of drawable widths
     * @param heights List of drawable heights
     * @param placeholders List of string placeholders that will be replaced by drawables
     * @return SpannableStringBuilder
     */
    fun insertCenteredDrawables(
        tryString: CharSequence,
        drawables: List<Drawable>,
        widths: List<Int>,
        heights: List<Int>,
        placeholders: List<String>
    ): SpannableStringBuilder{
        val spannedString = SpannableStringBuilder(tryString)
        for(i in drawables.indices){
            val token = placeholders[i]
            val drawable = drawables[i]
            val drawableWidth = widths[i]
            val drawableHeight = heights[i]

            // Every occurrence of each token is replaced, one at a time, searching again from the
            // start after each replacement.
            var index = TextUtils.indexOf(spannedString, token)

            if(index >= 0){
                while(index != -1){
                    // The same Drawable instance is shared by every span made from this token.
                    drawable.setBounds(0, 0, drawableWidth, drawableHeight)
                    val imageSpan =
                        CenteredImageSpan(drawable)

                    // Each token collapses to a single zero-width char, so later indices shift.
                    // This is why the search runs again each time.
                    spannedString.replace(index, index + token.length, NON_WHITESPACE_CHARACTER)
                    spannedString.setSpan(
                        imageSpan,
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index = TextUtils.indexOf(spannedString, token)
                }
            }
        }

        return spannedString
    }

    /**
     * Find spaces location in string
     * @param s Desired string to find spaces
     * @return The index of the drawable space present in string
     */
    fun findSpaces(s: CharSequence): Int {
        var spaceCount = 0
        for (i in s.indices) {
            // Both the regular and non-breaking space count toward the run.
            if (s[i] == ' ' || s[i] == '\u00A0') {
                spaceCount += 1
                if(spaceCount == 3){
                    // Returns the middle of the three spaces, e.g. "a   b" gives 2.
                    return i - 1
                }
            } else {
                spaceCount = 0
            }
        }

        return -1
    }

    /**
     * Cut the title at the first dash, horizontal bar or colon
     * @param title Desired title
     * @return The trimmed part of the title before the first separator
     */
    fun chopTitle(title: String): String {
        // Each separator is split in turn and only the part before the first one is kept, e.g.
        // "Game - Subtitle: X" gives "Game".
        val titleNoHyphens = title.split("-".toRegex())[0]
        val titleNoMDash = titleNoHyphens.split("–".toRegex())[0]
        val titleNoEMDash = titleNoMDash.split("—".toRegex())[0]
        val titleNoPipe = titleNoEMDash.split("―".toRegex())[0]
        // Trimming drops all control characters and spaces at or below ' '.
        return titleNoPipe.split(":".toRegex())[0].trim { it <= ' ' }
    }

    fun capString(providedString: String, maxChars: Int, maxLines: Int = 1): String {
        var output = providedString
        // Cutting to maxChars and then adding "...", so the result can be maxChars + 3 long.
        if (output.length > maxChars) {
            output = output.substring(0, maxChars) + "..."
        }

        // The delimiter is matched as literal text, not as a regex
        val strArr = output.split("\r\n|\r|\n")
        if (strArr.size > maxLines) {
            val sb = StringBuilder()
            // Keeps the first maxLines - 1 lines, then appends the line at index maxLines - 1
            // (index 0 when maxLines is 0 or less).
            for (i in 0 until (maxLines - 1)) {
                sb.append(strArr[i])
                sb.append("\n")
            }

            sb.append(strArr[(maxLines - 1).coerceAtLeast(0)])
            sb.append("...")
            output = sb.toString()
        }
        return output
    }

    /**
     * Format double value so that it can be set clearly to any text field
     * @param number Number that we want to be formatted
     * @return String formatted number with # of decimal places
     */
    fun formatNumber(number: Number): String {
        // At most two decimals, with no trailing zeros; e.g. 3.456 gives "3.46", 2.0 gives "2".
        return DecimalFormat("#.##").format(number)
    }

    /**
     * Set bold font to text views
     * @param spannableStringBuilder SpannableStringBuilder that need to be set bold
     * @param spanTexts List of string that need to have styles
     */
    fun setTextWithSpanBold(spannableStringBuilder: SpannableStringBuilder, spanTexts: List<String>): SpannableStringBuilder {
        for (spanText in spanTexts) {
            // Only the first occurrence of each text is bolded. Texts not found are skipped.
            val startBold = spannableStringBuilder.indexOf(spanText)
            if (startBold != -1) {
                val endBold = startBold + spanText.length
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startBold,
                    endBold,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }

    /**
     * Set color to text spans
     * @param spannableStringBuilder SpannableStringBuilder that need to have certain styles
     * @param colorText The string that need to be set color
     * @param color Color of this text
     */
    fun setTextWithSpanColor(
        spannableStringBuilder: SpannableStringBuilder,
        colorText: String,
        @ColorInt color: Int,
    ): SpannableStringBuilder {
        // Unlike the bold helper, there is no check for -1. An absent colorText gives start -1,
        // and setSpan throws.
        val start = spannableStringBuilder.indexOf(colorText)
        val end: Int = start + colorText.length
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }

    const val NON_WHITESPACE_CHARACTER = "\u200B"
    const val DRAWABLE_SPACE = " "
    const val REGULAR_SPACE_CHAR = ' '
    const val SECOND_INSERTION_PLACEHOLDER = "::2"

    /**
     * Whole string, code points 0 to 127 only; the empty string matches.
     */
    val asciiPattern: Pattern = Pattern.compile("^[\\x00-\\x7F]*$")

    fun isAscii(str: String): Boolean {
        return asciiPattern.matcher(str).find()
    }
}
