package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel

/**
 * Moves a game details page's background image with the list at a third of its speed: 300 px
 * scrolled lift the image by 100 px.
 */
class ParallaxDecoration(private val image: ImageView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val params = image.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = recyclerView.computeVerticalScrollOffset() / GameDetailsViewModel.DETAILS_RATIO.toInt()
        image.layoutParams = params
    }
}
