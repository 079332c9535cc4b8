package com.brinetia.brinetia.mixlistCompose.ui

internal fun updateStateList(index: Int, list: MutableList<String>) {
    val state = MixlistViewModel.skeletonItems[index]
    // Assigns only when contents differ, e.g. [a,b] versus [b,a] counts as equal and is skipped.
    if ((!state.value.containsAll(list) || (state.value.size != list.size)))
        state.value = list
}
