/*
 * Builds a rounded, scrollable dialog card with a header, a progress indicator, caller content and
 * an optional centred action button. DialogContentWithButtons is the shortcut: it turns its title
 * into a CloseHeader and forwards its notice as the button text to TitledDialog, which lays
 * everything out in one column. ActionButton adapts a plain click callback for ButtonWithText, and
 * colours come from themeColors.
 */
@file:JvmName("DialogLayout")

package com.brinetia.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.drawable.ProgressIndicator
import com.brinetia.ui.view.text.StyledText
import unnamed.PressableButtonColors
import unnamed.themeColors

/**
 * The notice lands in TitledDialog's title slot, so it becomes the button label, not a heading; a
 * null notice gives a dialog with no button.
 */
@Composable
fun DialogContentWithButtons(
    title: AnnotatedString,
    notice: AnnotatedString? = null,
    confirm: () -> Unit = {},
    loading: Boolean = false,
    content: @Composable () -> Unit
) = TitledDialog(
    titleContent = { CloseHeader(title) },
    title = notice,
    onConfirm = confirm,
    loading = loading,
    content = content
)

/**
 * Here title is the button text, while the heading is whatever titleContent draws.
 */
@Composable
fun TitledDialog(
    titleContent: @Composable () -> Unit,
    title: AnnotatedString? = null,
    onConfirm: () -> Unit = {},
    loading: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clipping before background keeps the fill inside the 16dp corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(themeColors().background)
    ) {
        // Padding is applied before verticalScroll, so the 24dp inset sits outside the scrolling
        // area and long content scrolls instead of overflowing.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            titleContent()
            Spacer(Modifier.height(8.dp))
            ProgressIndicator()
            Spacer(Modifier.height(16.dp))

            //dialog content
            content()

            //action button at bottom, only when a button text is given
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is disabled while loading is true, so onConfirm cannot fire then; the
                // Row keeps its 32dp top padding even when no button is drawn.
                title?.let { notice ->
                    ActionButton(notice, !loading, Modifier.height(50.dp), onConfirm)
                }
            }
        }
    }
}

/**
 * Keying remember on onClick rebuilds the suspend wrapper only when a different callback arrives,
 * so ButtonWithText gets the same lambda across recompositions.
 */
@Composable
fun ActionButton(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    //the button expects a suspending click handler
    val actionRef = remember(onClick) { suspend { onClick() } }
    ButtonWithText(
        onClick = actionRef,
        modifier = modifier,
        text = text,
        enabled = enabled,
    )
}

@Composable
fun CloseHeader(
    icon: AnnotatedString
) {
    // The close icon and the text are centred vertically in one row, 10dp apart, with the icon
    // tinted by the theme's icon colour.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(themeColors().icon)
        )
        StyledText(icon)
    }
}
