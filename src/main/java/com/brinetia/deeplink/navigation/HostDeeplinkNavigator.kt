package com.brinetia.deeplink.navigation

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.deeplink.domain.usecase.RedirectRepository
import com.brinetia.deeplink.domain.usecase.ResourceProvider
import com.brinetia.deeplink.feature.viewmodel.RedirectAction
import unnamed.DeepLinkHandler
import unnamed.DeeplinkNavigator
import unnamed.EventLogger
import unnamed.Logger
import unnamed.RedirectSink

/**
 * Carries out the deeplink use cases' navigation through the host app's [DeepLinkHandler]: the
 * redirect sent to the sink is opened by [navigateToRedirect], and a game is opened through
 * [DeepLinkHandler.openGame]. Without a host handler in Koin, deeplinks are logged and not
 * followed.
 */
internal class HostDeeplinkNavigator(
    private val context: Context,
    private val handler: DeepLinkHandler?,
    private val eventLogger: EventLogger
) : DeeplinkNavigator, RedirectSink, RedirectRepository, ResourceProvider, RedirectAction {

    private var redirectId: String = ""

    override fun send(redirectId: String) {
        this.redirectId = redirectId
    }

    override fun navigateToRedirect() {
        if (redirectId.isNotEmpty()) handler?.redirect(redirectId) ?: Logger.warn("No host deeplink handler - redirect $redirectId dropped")
        redirectId = ""
    }

    /** A live-ops link ends on the app's events page. */
    override fun navigateToFallback() {
        handler?.redirect("event") ?: Logger.warn("No host deeplink handler - live-ops link not followed")
    }

    override suspend fun execute() = navigateToRedirect()

    override suspend fun isRedirectAvailable(deeplink: String): Boolean = handler?.openGame(deeplink) ?: false

    override fun getString(): String = context.getString(R.string.deeplink_game_unavailable)

    override fun report() {
        eventLogger.logEvent("DEEPLINK_REDIRECT_GAME", null)
    }
}
