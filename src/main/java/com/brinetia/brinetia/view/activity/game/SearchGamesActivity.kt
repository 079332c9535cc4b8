/*
 * Hosts the game search screen. The layout is bound to a SearchGamesViewModel that holds the
 * search state. Back presses, the clear button, editor actions and text changes are all routed to
 * that view model. The view model decides whether a system back press leaves the screen. The
 * on-screen back button navigates through AppManager instead. The search box takes focus and shows
 * the keyboard shortly after creation.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import unnamed.ActivityBinder
import unnamed.KeyboardUtils
import com.brinetia.brinetia.databinding.ActivityGameSearchBinding
import androidx.annotation.Keep

@Keep
class SearchGamesActivity : BaseActivity() {
    private lateinit var binding: ActivityGameSearchBinding
    /**
     * Built in a field initializer, so each new activity instance starts with a fresh view model
     * and an empty search history.
     */
    private val searchViewModel = SearchGamesViewModel()

    override fun onBackPressed() {
        // The view model pops the current search state and reruns the previous one; only at the
        // root adapter with no history left does back leave the screen.
        if (searchViewModel.onBackPressed(this)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinder.bindActivity(this, R.layout.activity_game_search) as ActivityGameSearchBinding
        binding.searchGamesViewModel = searchViewModel

        // This button skips the view model's search history and navigates straight to the screen
        // AppManager picks.
        binding.backButton.setOnClickListener {
            AppManager.goToAppropriateScreen(this)
        }

        findViewById<ImageView>(R.id.clear_button).setOnClickListener {
            searchViewModel.reset(this)
        }

        with(binding.searchBox) {
            // Inside with, this is the search box, which receives the action listener; the text
            // watcher below receives the activity instead.
            setOnEditorActionListener(searchViewModel.getSearchActionListener(this))
        }

        with(binding.searchBox) {
            addTextChangedListener(searchViewModel.getSuggestionTextWatcher(this@SearchGamesActivity))
        }

        // The keyboard opens on the main thread 200 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.searchBox.requestFocus(); KeyboardUtils.showKeyboard(this, binding.searchBox) },
            200
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter from the recycler when the screen is destroyed.
        binding.searchRecycler.adapter = null
    }

    companion object {
        /**
         * 0 index
         */
        const val NONE = 0
    }
}
