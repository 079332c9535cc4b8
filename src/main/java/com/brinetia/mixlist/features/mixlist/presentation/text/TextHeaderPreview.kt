package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import unnamed.TextHeaderScope

/** Empty header content used by the text header preview. */
internal val TextHeaderPreview: @Composable TextHeaderScope.() -> Unit = {}
