package com.brinetia.mixlist.data.local.entity.data

import unnamed.EntityModel

/**
 * Colors and destination are plain strings; nothing here validates their format before use.
 */
@EntityModel
data class NavigationItem(
    val id: String,
    val text: String,
    val image: String,
    val startColor: String,
    val endColor: String,
    val destination: String
)
