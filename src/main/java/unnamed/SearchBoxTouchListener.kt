package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.brinetia.brinetia.view.views.game.SearchGamesView

/**
 * A touch on the search box starts a search, so the back button that leaves it is shown again
 * (onBackPressed hides it). The touch itself goes on to the box.
 */
class SearchBoxTouchListener(private val view: SearchGamesView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.searchGamesViewModel.backButtonVisibility = View.VISIBLE
        }
        return false
    }
}
