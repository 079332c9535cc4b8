/*
 * Text for the expandable description. initExpand is a var so rendering can clear it.
 */
package com.brinetia.brinetia.components

data class ExpandableDescriptionComponentState(
    val title: CharSequence = "",
    val initialDesc: CharSequence = "",
    val extraDesc: CharSequence = "",
    var initExpand: Boolean = false
)
