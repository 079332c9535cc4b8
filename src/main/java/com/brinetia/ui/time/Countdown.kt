package com.brinetia.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import unnamed.TimeFormatter

/**
 * [countdownTimer] to [endTime] (epoch milliseconds): hands [content] the time left as the
 * countdown text ("02h 05m 09s"); [onFinish] runs once the time is up.
 */
@Composable
fun Countdown(
    endTime: Long,
    onFinish: () -> Unit,
    content: @Composable (AnnotatedString) -> Unit
) {
    val duration = remember(endTime) { endTime - System.currentTimeMillis() }
    countdownTimer(duration, onFinish) { left ->
        content(AnnotatedString(TimeFormatter.format(left, LocalContext.current, false)))
    }
}
