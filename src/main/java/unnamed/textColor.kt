package unnamed

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The colour of plain body text, which sits on the theme's surface. */
val Colors.textColor: Color
    get() = onSurface
