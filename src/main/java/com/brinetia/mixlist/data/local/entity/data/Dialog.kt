package com.brinetia.mixlist.data.local.entity.data

import unnamed.TypeOnlyAnnotation

/**
 * id, title and body are always present. Button texts and image URLs are null when the dialog
 * lacks them.
 */
@TypeOnlyAnnotation
data class Dialog (
    val id: String,
    val type: String?,
    val title: String,
    val body: String,
    val positiveText: String?,
    val negativeText: String?,
    val imageUrl: String?,
    val titleIconUrl: String?
)
