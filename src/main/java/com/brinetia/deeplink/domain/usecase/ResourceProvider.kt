package com.brinetia.deeplink.domain.usecase

/**
 * Text and reporting for the redirect-game use case.
 */
interface ResourceProvider {
    /** The message shown when a deeplink's game cannot be opened. */
    fun getString(): String

    /** Records that a deeplink tried to open a game. */
    fun report()
}
