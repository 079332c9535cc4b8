/*
 * Resolved dialog content where id, type, title and body are required and the rest optional.
 */
package com.brinetia.brinetia.api.model.liveops

data class DialogData(
    val id: String,
    val type: String,
    val title: String,
    val body: String,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val imageUrl: String? = null,
    val deepLink: String? = null,
    val pid: String? = null
)
