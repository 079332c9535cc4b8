package com.brinetia.mixlist.data.local.entity.layout

import unnamed.ListTitle
import androidx.compose.ui.layout.MeasureResult as Measurement
/**
 * itemIds is an untyped List<*>, so callers must cast elements themselves; tag, unlock,
 * measurement and listTitle may each be null.
 */
data class MixlistItem(
    val id: String,
    val position: Int,
    val type: String,
    val tag: String?,
    val itemIds: List<*>,
    val unlock: Long?,
    val lastUpdated: Long,
    val measurement: Measurement?,
    val listTitle: ListTitle?
)
