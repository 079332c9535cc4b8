/*
 * Hosts the games screen. onCreateView inflates the layout, whose root must be a GamesView, and
 * keeps it in gamesView. onViewCreated then sets up that view, and onResume and onDestroyView pass
 * lifecycle events on to it. Each resume also asks a new referral prompt manager to show its
 * sheet, using user data from the view model shared with the host activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.bonus.ReferralPromptManager
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel

class GamesFragment : Fragment() {

    /**
     * Null until onCreateView runs and again after onDestroyView, so the safe calls do nothing
     * then.
     */
    var gamesView: GamesView? = null
    /**
     * Scoped to the host activity, so other fragments of that activity get the same UserViewModel
     * instance.
     */
    val viewModel by activityViewModels<UserViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val skeletons = MixlistViewModel.skeletonItems
        // The cast throws ClassCastException if the root view of fragment_games is not a
        // GamesView.
        val view = inflater.inflate(R.layout.fragment_games, container, false) as GamesView
        view.setTouchCaptureEnabled(false)
        gamesView = view
        return view
    }

    override fun onDestroyView() {
        gamesView?.onDestroy()
        // Cleared once the view is destroyed so the fragment does not hold it past its view
        // lifecycle and later safe calls skip it.
        gamesView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        gamesView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        gamesView?.onResume()
        (context as? BaseActivity)?.let {
            ReferralPromptManager().showSheet(it, UserViewModels.userData(viewModel))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gamesView?.setUpViews()
    }

    override fun onPause() {
        super.onPause()
    }


    companion object {
    }

}
