/*
 * Immutable dialog record: a required id, with optional type, title, body, positive and negative
 * texts, and image URLs.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class Dialog(
   val id: String,
   val type: String?,
   val title: String?,
   val body: String?,
   val positiveText: String?,
   val negativeText: String?,
   val imageUrl: String?,
   val titleIconUrl: String?
)
