package com.brinetia.brinetia.mixlistCompose.ui

import unnamed.sv3

// refresh once per second, 30 times
suspend inline fun MixlistViewModel.pollLoopAlt() {
    // Same 30 rounds as the mixlist loop, but each round refreshes the pinned game instead.
    for(i in 0 until 30){
        sv3.a(1000)
        this.refreshPinnedGame()
    }
}
