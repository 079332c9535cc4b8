package com.brinetia.mixlist.features.mixlist.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
// Sets the flag for 300 ms, then clears it
internal fun PulseFlagLambda(flag: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    flag.value = true
    delay(300)
    flag.value = false
}
