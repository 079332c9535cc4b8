package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.delay

// refresh once per second, 30 times
suspend inline fun MixlistViewModel.pollLoopAlt(context: Context) {
    // Same 30 rounds as the mixlist loop, but each round runs the refresh load instead.
    for(i in 0 until 30){
        delay(1000)
        this.PrimaryReload(context)
    }
}
