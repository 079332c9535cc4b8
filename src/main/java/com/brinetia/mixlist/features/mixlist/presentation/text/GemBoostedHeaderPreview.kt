/*
 * Preview content for a gem boosted header: a ListHeader titled "Gem Boosted Games" with a no-op
 * text callback.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text

import androidx.compose.runtime.Composable
import unnamed.ListHeaderData
import androidx.compose.foundation.layout.BoxScope

internal val GemBoostedHeaderPreview: @Composable BoxScope.() -> Unit = {
    ListHeader(ListHeaderData("Gem Boosted Games", "", "", "SEE MORE", ""), NoOpTextCallback.INSTANCE)
}
