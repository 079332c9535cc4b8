/*
 * Preview content: a TextHeader with fixed text, null second field, and the empty headerLambda.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import unnamed.TextHeaderData

internal val ListTextPreview: @Composable BoxScope.() -> Unit = {
    TextHeader(TextHeaderData("This is a great list", null), TextComposables.headerLambda)
}
