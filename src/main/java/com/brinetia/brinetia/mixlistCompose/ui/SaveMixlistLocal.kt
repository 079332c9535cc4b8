package com.brinetia.brinetia.mixlistCompose.ui

internal suspend fun MixlistViewModel.saveMixlistLocal(ids: MutableList<String>?) {
    // A null list leaves stored mixlist ids untouched.
    ids?.let {
        mixlistSource.getMixlistDao().saveMixlistIds(it)
    }
}
