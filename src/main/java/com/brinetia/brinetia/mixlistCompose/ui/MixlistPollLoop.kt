package com.brinetia.brinetia.mixlistCompose.ui

import unnamed.sv3

// reload once per second, 30 times
suspend inline fun MixlistViewModel.pollLoop() {
    // Runs exactly 30 rounds, each waiting before it loads, so the first load comes after one
    // delay.
    for(i in 0 until 30){
        sv3.a(1000)
        this.loadMixlist()
    }
}
