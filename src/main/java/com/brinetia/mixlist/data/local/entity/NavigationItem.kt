/*
 * Immutable value holding an item's id, text, image, two colors and destination, all as plain
 * strings.
 */
package com.brinetia.mixlist.data.local.entity

data class NavigationItem(
    val id: String,
    val text: String,
    val image: String,
    val startColor: String,
    val endColor: String,
    val destination: String,
)
