package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.runtime.internal.s
import androidx.compose.runtime.internal.ComposableLambdaKt as wr2
internal object MixlistCardComposables {

    /**
     * Singleton composable lambdas so the same instance is reused across recompositions instead of
     * being reallocated.
     */
    var emptyContent: s = wr2.c(-1332959730, EmptyContent, false)
    var emptyContentFlagged: s = wr2.c(2058430330, EmptyContentFlagged, false)
    var imageComponent: s = wr2.c(
        -1065415999,
        ImageComponent,
        false
    )
    var favoriteLabel: s = wr2.c(-735160680, FavoriteLabel, false)
    var lazyListContent: s = wr2.c(-528336902, LazyListContent, false)

}
