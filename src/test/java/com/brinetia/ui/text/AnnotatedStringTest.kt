package com.brinetia.ui.text

import android.os.Looper
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnnotatedStringTest {

    private fun compose(text: CharSequence, vararg args: Any): AnnotatedString {
        var result: AnnotatedString? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            result = getAnnotatedString(text, *args)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun annotationsBecomeSpansClickTagsAndFormattedArguments() {
        // "Win %d units. Terms" with a bold "Win", an argument over "%d" and a click tag on "Terms"
        val text = SpannableStringBuilder("Win %d units. Terms").apply {
            setSpan(Annotation("weight", "bold"), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(Annotation("arg", "0"), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(Annotation("click", "terms"), 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val annotated = compose(text, 250)

        assertEquals("Win 250 units. Terms", annotated.text)
        assertTrue(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), 0, 3) in annotated.spanStyles)
        val click = annotated.getStringAnnotations("click", 0, annotated.length).single()
        assertEquals(listOf("terms", 15, 20), listOf(click.item, click.start, click.end))
    }

    @Test
    fun secondaryColouredTextTakesTheSecondaryTextColourNotTheWhiteOfOnPrimary() {
        val text = SpannableStringBuilder("Terms apply").apply {
            setSpan(Annotation("color", "secondary"), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // the light theme's secondary text colour (neutral06), readable on its white background
        assertEquals(Color(0xFF5A5C81), compose(text).spanStyles.single().item.color)
    }
}
