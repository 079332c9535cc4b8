package unnamed

import android.view.View
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel

/** The mute button of a game details header: flips the video between muted and not. */
class HeaderClickListener(private val viewModel: GameDetailsViewModel) : View.OnClickListener {
    constructor(sheet: GameDetailsBottomSheet) : this(sheet.detailsViewModel)

    override fun onClick(v: View) {
        viewModel.isMuted.value = viewModel.isMuted.value == false
    }
}
