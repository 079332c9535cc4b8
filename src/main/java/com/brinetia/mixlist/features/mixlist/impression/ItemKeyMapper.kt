package com.brinetia.mixlist.features.mixlist.impression

import androidx.compose.foundation.lazy.LazyListItemInfo as LazyItemInfo

/**
 * Keys are stringified so the visible set can be joined into a single effect key.
 */
internal object ItemKeyMapper : (LazyItemInfo) -> CharSequence {
    override fun invoke(item: LazyItemInfo): CharSequence {
        return item.key.toString()
    }
}
