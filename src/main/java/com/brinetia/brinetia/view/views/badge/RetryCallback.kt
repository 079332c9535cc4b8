/*
 * Asks the owner for the next page through a non-refreshing load.
 */
package com.brinetia.brinetia.view.views.badge

internal class RetryCallback(private val owner: BadgesTopBarView) :
    () -> Unit {
    override fun invoke() {
        owner.loadBadges(false)
    }
}
