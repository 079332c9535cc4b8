/*
 * Holds five ComposableLambda instances, one for each content object in this package, each built
 * by composableLambdaInstance with its own fixed integer key and tracked set to false.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
internal object MixlistCardComposables {

    /**
     * The fields are vars, so code that reassigns one changes which lambda later readers get.
     */
    var emptyContent: ComposableLambda = composableLambdaInstance(-1332959730, block = EmptyContent, tracked = false)
    var emptyContentFlagged: ComposableLambda = composableLambdaInstance(2058430330, block = EmptyContentFlagged, tracked = false)
    var imageComponent: ComposableLambda = composableLambdaInstance(
        -1065415999,
        block = ImageComponent,
        tracked = false
    )
    var favoriteLabel: ComposableLambda = composableLambdaInstance(-735160680, block = FavoriteLabel, tracked = false)
    var lazyListContent: ComposableLambda = composableLambdaInstance(-528336902, block = LazyListContent, tracked = false)

}
