package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.game.GameDetails

/**
 * Page listener of the game details pager: off the chat page the keyboard is hidden, every change
 * is logged with its page, and then [onSelected] runs with the new page.
 */
class GamePageChangeListener(
    private val onSelected: (Int) -> Unit,
    private val pager: ViewPager,
    private val details: GameDetails
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (position != GameDetails.CHAT_PAGE) {
            val imm = details.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(pager.windowToken, 0)
        }
        val bundle = Bundle()
        bundle.putInt("PAGE", position)
        Analytics.logEvent("GAME_DETAILS_PAGE_CHANGE", bundle)
        onSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
