/*
 * Loads the mixlist through AppKoin, skipping the prepare call that refreshMixlist makes.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.mixlist.AppKoin

internal suspend fun startMixlist() {
    AppKoin.loadMixlist()
}
