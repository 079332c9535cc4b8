/*
 * Immutable campaign record with a required id and start and end timestamps; other attributes are
 * nullable, and @JvmField exposes each as a public Java field.
 */
package com.brinetia.mixlist.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class Campaign(
    @JvmField val id: String,
    @JvmField val type: String?,
    @JvmField val modifier: Double?,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    @JvmField val pid: String?,
    @JvmField val campTitle: String?,
    @JvmField val campExplanation: String?,
    @JvmField val sortValue: Float?
)
