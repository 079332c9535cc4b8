/*
 * Requests loadPage(4) from the search view model unless it is already loading.
 */
package com.brinetia.brinetia.view.views.game

internal class SearchGamesRefreshAction(
    private val view: SearchGamesView
) : Function0<Unit> {
    override operator fun invoke() {
        if (!view.searchGamesViewModel.isLoading) {
            view.searchGamesViewModel.loadPage(4)
        }
    }
}
