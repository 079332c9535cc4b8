package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.module.singleton.UiModule

/**
 * Fourth-level colour for dividers and faint text. The theme's palette has no level of its own
 * below tertiary, so, like the other extended colours, it reads the UiModule theme and ignores
 * the receiver.
 */
val ColorScheme.quartenary: Color
    get() = UiModule.config.theme.extendedColors.tertiaryOnBackground
