/*
 * Immutable dialog content whose id, title and body are required, while type, button texts and
 * image URLs may be null.
 */
package com.brinetia.mixlist.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class Dialog (
    @JvmField val id: String,
    @JvmField val type: String?,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val positiveText: String?,
    @JvmField val negativeText: String?,
    @JvmField val imageUrl: String?,
    @JvmField val titleIconUrl: String?
)
