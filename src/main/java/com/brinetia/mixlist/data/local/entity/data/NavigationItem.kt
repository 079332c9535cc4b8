package com.brinetia.mixlist.data.local.entity.data

/**
 * Colors and destination are plain strings; nothing here validates their format before use.
 */
data class NavigationItem(
    val id: String,
    val text: String,
    val image: String,
    val startColor: String,
    val endColor: String,
    val destination: String
)
