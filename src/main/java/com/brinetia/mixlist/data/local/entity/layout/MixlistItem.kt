/*
 * Immutable value for one layout entry, tying a position and a type to a list of item ids, plus an
 * optional measurement and title.
 */
package com.brinetia.mixlist.data.local.entity.layout

import unnamed.ListTitle
import unnamed.ItemMeasurement
/**
 * itemIds is a star-projected List, so its elements read back as Any? and need casting; tag,
 * unlock, measurement and listTitle may be null.
 */
data class MixlistItem(
    @JvmField val id: String,
    @JvmField val position: Int,
    @JvmField val type: String,
    @JvmField val tag: String?,
    @JvmField val itemIds: List<*>,
    @JvmField val unlock: Long?,
    @JvmField val lastUpdated: Long,
    @JvmField val measurement: ItemMeasurement?,
    @JvmField val listTitle: ListTitle?
)
