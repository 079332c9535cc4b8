/*
 * The loop suspends for at least 30 seconds in total; cancelling the calling coroutine ends it at
 * the next delay.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import kotlinx.coroutines.delay

// reload once per second, 30 times
suspend inline fun MixlistViewModel.pollLoop(context: Context) {
    for(i in 0 until 30){
        delay(1000)
        this.SecondaryReload(context)
    }
}
