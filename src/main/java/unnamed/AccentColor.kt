package unnamed

import androidx.compose.ui.graphics.Color

/** The app's accent, the text colour of the mixlist's boost labels (on white). */
val AccentColor = Color(0xFF6200EE)
