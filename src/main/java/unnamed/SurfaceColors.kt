package unnamed

import com.brinetia.ui.style.ColorDefinitions

/** Fixed fill of BorderedSurface: a white circle inside the coloured outline. */
object SurfaceColors {
    val borderedFill = ColorDefinitions.neutral01
}
