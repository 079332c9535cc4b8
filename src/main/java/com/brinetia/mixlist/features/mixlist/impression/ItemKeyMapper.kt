/*
 * Maps a lazy list item to its key's text, for joining visible keys.
 */
package com.brinetia.mixlist.features.mixlist.impression

import androidx.compose.foundation.lazy.LazyListItemInfo

internal object ItemKeyMapper : (LazyListItemInfo) -> CharSequence {
    override fun invoke(item: LazyListItemInfo): CharSequence {
        return item.key.toString()
    }
}
