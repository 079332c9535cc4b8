package unnamed

import android.view.View
import com.brinetia.brinetia.view.views.game.SearchGamesView

/**
 * The search tab's two buttons: [button] 0 is the back button (leaves the search), any other is
 * the clear button (resets the search, as the search screen's clear button does).
 */
class SearchGamesClickListener(private val view: SearchGamesView, private val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (button == 0) {
            view.onBackPressed()
        } else {
            view.searchGamesViewModel.reset(view.context)
        }
    }
}
