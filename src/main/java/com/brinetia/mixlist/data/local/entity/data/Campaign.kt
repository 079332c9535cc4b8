package com.brinetia.mixlist.data.local.entity.data

import unnamed.TypeOnlyAnnotation

/**
 * Only id and both timestamps are required. The other fields may be absent and are null in that
 * case.
 */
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
    val sortValue: Float?
)
