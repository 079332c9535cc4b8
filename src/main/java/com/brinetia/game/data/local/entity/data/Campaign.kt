/*
 * Immutable campaign record with a required id, start and end timestamps, and optional type,
 * modifier, pid, texts and sortValue.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class Campaign(
   val id: String,
   val type: String?,
   val modifier: Double?,
   val startTimestamp: Long,
   val endTimestamp: Long,
   val pid: String?,
   val campTitle: String?,
   val campExplanation: String?,
   val sortValue: Long?
)
