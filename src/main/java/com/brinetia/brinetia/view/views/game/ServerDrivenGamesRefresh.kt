package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.view.activity.user.startMixlist
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The server-driven games view's refresh: loads the mixlist module's data, then hands each of its
 * game lists to the view's collector until the view cancels the job. The continuation slot is the
 * compiled lambda's; nothing is passed in it.
 */
internal class ServerDrivenGamesRefresh(
    private val view: ServerDrivenGamesView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startMixlist()
        GamesFetchCoroutine(view)(scope)
    }
}
