package com.brinetia.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.delay

/**
 * Counts down to [endTime] (epoch milliseconds) once a second and hands [content] the time left,
 * as "2d 3h", "3h 12m" or "12:05"; [onFinish] runs once the time is up.
 */
@Composable
fun Countdown(
    endTime: Long,
    onFinish: () -> Unit,
    content: @Composable (AnnotatedString) -> Unit
) {
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(endTime) {
        while (System.currentTimeMillis() < endTime) {
            delay(1000)
            now = System.currentTimeMillis()
        }
        onFinish()
    }
    content(AnnotatedString(remainingText(endTime - now)))
}

internal fun remainingText(millis: Long): String {
    val seconds = (millis / 1000).coerceAtLeast(0)
    val days = seconds / 86_400
    val hours = seconds % 86_400 / 3600
    val minutes = seconds % 3600 / 60
    return when {
        days > 0 -> "${days}d ${hours}h"
        hours > 0 -> "${hours}h ${minutes}m"
        else -> "%d:%02d".format(minutes, seconds % 60)
    }
}
