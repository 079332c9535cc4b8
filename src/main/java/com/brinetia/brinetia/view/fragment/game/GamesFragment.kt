/*
 * Hosts a GamesView inflated from a layout chosen at runtime and forwards the fragment's lifecycle
 * to it: onCreate once the view exists, onPause and onResume as the fragment pauses and resumes,
 * and onDestroy when the view is torn down. The view reference is held only between onCreateView
 * and onDestroyView, so every call through it is null-guarded. Resuming also shows an invite
 * prompt using the activity-shared MainActivityViewModel, and updateGames lets a caller ask the
 * view to refresh its games.
 */
package com.brinetia.brinetia.view.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.bonus.InvitePrompter
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel

class GamesFragment : Fragment() {

    private var gamesView: GamesView? = null
    /**
     * The Lazy delegate is kept, so the activity-scoped view model is looked up only on first
     * access in onResume, not when the fragment is constructed.
     */
    private val mainViewModelLazy = activityViewModels<MainActivityViewModel>()
    private val mainViewModel: MainActivityViewModel get() = mainViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root must be a GamesView; the cast throws if the chosen layout has any
        // other root type.
        return (inflater.inflate(
            MixlistViewModel.mixlistLayoutId(),
            container,
            false
        ) as GamesView).apply {
            touchCaptureEnabled = false
            gamesView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view,savedInstanceState)
        gamesView?.onCreate()
    }

    override fun onDestroyView() {
        gamesView?.onDestroy()
        // Clearing the reference turns later calls such as updateGames into no-ops instead of
        // reaching a destroyed view.
        gamesView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        gamesView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        gamesView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The invite prompt is launched in the activity-scoped view model's scope, so it outlives
        // this fragment's view and is shown only when hosted by an AppCompatActivity.
        gamesView?.onResume()
        (context as? AppCompatActivity)?.let { context ->
            InvitePrompter().showSecondPrompt(context, mainViewModel.viewModelScope)
        }
    }

    fun updateGames() {
        gamesView?.refreshGames()
    }

    companion object {
        const val EXTRA_MESSAGE = "com.brinetia.brinetia.GAME_DETAILS"
    }
}
