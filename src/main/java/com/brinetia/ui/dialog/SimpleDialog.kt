/*
 * Lays out a dialog body: a padded column holding a title, a divider and caller content, then an
 * optional right-aligned row of negative and positive ghost buttons. The overload taking an
 * AnnotatedString title wraps it in H4Text and passes everything else to the slot-based overload,
 * which does all the layout.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.GhostPositiveButton
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.text.H4Text

@Composable
fun SimpleDialog (
    title: AnnotatedString,
    positiveText: AnnotatedString? = null,
    onPositiveClick: () -> Unit = { },
    negativeText: AnnotatedString? = null,
    onNegativeClick: () -> Unit = { },
    content: @Composable () -> Unit
) {
    // The first argument is a composable lambda, so this call resolves to the slot overload, and
    // the remaining positional arguments must keep its parameter order.
    SimpleDialog (
        {
            H4Text(title)
        },
        positiveText,
        onPositiveClick,
        negativeText,
        onNegativeClick,
        content
    )
}

@Composable
fun SimpleDialog (
    TitleContent: @Composable () -> Unit,
    positiveText: AnnotatedString? = null,
    onPositiveClick: () -> Unit = { },
    negativeText: AnnotatedString? = null,
    onNegativeClick: () -> Unit = { },
    Content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title, a 16dp gap, the divider, a 24dp gap and then the content share the inner
            // column's 20dp padding.
            TitleContent()

            Spacer(modifier = Modifier.height(16.dp))

            BrinetiaDivider()

            Spacer(modifier = Modifier.height(24.dp))

            Content()
        }

        // When both labels are null the row is skipped entirely, and the click handlers are never
        // used.
        if (positiveText != null || negativeText != null) {
            // Padding is applied before fillMaxWidth, so the buttons end 20dp from the right edge
            // and sit 12dp above the bottom.
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The negative button comes first, so with Arrangement.End it sits left of the
                // positive one. Its 16dp spacer is added even when no positive button follows.
                if (negativeText != null) {
                    GhostNegativeButton(
                        text = negativeText,
                        modifier = Modifier.padding(bottom = 10.dp),
                        onClick = onNegativeClick
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                }

                if (positiveText != null) {
                    GhostPositiveButton(
                        text = positiveText,
                        modifier = Modifier.padding(bottom = 10.dp),
                        onClick = onPositiveClick
                    )
                }
            }
        }
    }
}
