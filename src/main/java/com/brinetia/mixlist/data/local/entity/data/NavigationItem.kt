/*
 * Immutable value for one navigation entry: a label, an image, two colour strings and a
 * destination.
 */
package com.brinetia.mixlist.data.local.entity.data

data class NavigationItem(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val image: String,
    @JvmField val startColor: String,
    @JvmField val endColor: String,
    @JvmField val destination: String
)
