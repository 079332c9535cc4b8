package com.brinetia.brinetia.util.strings

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.AttrRes

/*
 * The extension forms of SpannableTextUtils that models and view holders call on their texts.
 */

fun String.replaceDefaultPlaceholder(replaceString: String?): String =
    SpannableTextUtils.replaceDefaultPlaceholder(this, replaceString)

fun String.replacePlaceholders(replaceStrings: List<String?>): String =
    SpannableTextUtils.replacePlaceholders(this, replaceStrings)

/**
 * Swaps the icon placeholder character for the icon.
 */
fun CharSequence.insertDrawable(icon: Drawable?, width: Int, height: Int): SpannableStringBuilder =
    SpannableTextUtils.insertDrawable(this, icon, width, height)

/**
 * Draws the icon over the icon placeholder character, which stays in the text.
 */
fun CharSequence.insertDrawableSpan(icon: Drawable?, width: Int, height: Int): SpannableStringBuilder =
    SpannableTextUtils.appendImageSpan(this, icon, width, height)

fun Context.formatPlaceholder(
    original: String,
    toReplace: String?,
    @AttrRes color: Int,
    bold: Boolean,
    underline: Boolean,
    size: Int,
    scale: Float
): SpannableString = SpannableTextUtils.formatPlaceholder(this, original, toReplace, color, bold, underline, size, scale)
