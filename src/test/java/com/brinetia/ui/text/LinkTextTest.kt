package com.brinetia.ui.text

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.buildAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkTextTest {

    @Test
    fun tapOnClickTagCallsBackAndTapOnUrlTagOpensTheUrl() {
        // "Contact" carries a click tag, " or " none, "help" a url tag
        val text = buildAnnotatedString {
            pushStringAnnotation("click", "support"); append("Contact"); pop()
            append(" or ")
            pushStringAnnotation("url", "https://example.com/help"); append("help"); pop()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        var onTap: ((Int) -> Unit)? = null
        activity.setContent { onTap = rememberTextLayout(text) { clicked += it } }
        shadowOf(Looper.getMainLooper()).idle()

        onTap!!(2)
        onTap!!(9)
        assertEquals(listOf("support"), clicked)
        assertNull(shadowOf(activity).nextStartedActivity)

        onTap!!(12)
        assertEquals("https://example.com/help", shadowOf(activity).nextStartedActivity.dataString)
    }
}
