package unnamed

import com.brinetia.ui.style.ColorDefinitions

// Fixed highlight colours of a selected number badge (Badge with selected = true): a white circle
// with a light outline and dark digits, whatever the theme.
val SelectedBackground = ColorDefinitions.neutral01
val SelectedBorder = ColorDefinitions.neutral04
val SelectedText = ColorDefinitions.neutral08
