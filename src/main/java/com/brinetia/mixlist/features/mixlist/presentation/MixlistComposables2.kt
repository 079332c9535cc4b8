package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.runtime.Composable
import com.brinetia.ui.style.styled

// Mixlist screen inside the app style wrapper
@Composable
fun BrinetiaMixlistShowcase() {
    // MixlistScreen must sit inside styled so it picks up the app style.
    styled {
        MixlistScreen()
    }
}
