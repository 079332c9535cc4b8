package unnamed

import com.brinetia.brinetia.view.views.game.SearchGamesView

/**
 * Posted once the search tab is set up: focuses the search box and opens the keyboard on it, as
 * the search screen does.
 */
class ViewRunnable(private val view: SearchGamesView) : Runnable {
    override fun run() {
        view.searchBox.requestFocus()
        KeyboardUtils.showKeyboard(view.context, view.searchBox)
    }
}
