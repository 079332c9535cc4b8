package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.SearchTextWatcher
import unnamed.ActivityBinder
import unnamed.KeyboardUtils
import unnamed.GameItemBinding
import androidx.annotation.Keep
import unnamed.RecyclerCleaner
import unnamed.RootAdapter
import unnamed.SearchQuery
import unnamed.SearchRequest
import unnamed.SearchSubmitListener

@Keep
class SearchGamesActivity : BaseActivity() {
    private lateinit var binding: GameItemBinding
    /**
     * Created directly with the activity, so each new activity instance starts with empty search
     * history.
     */
    private val searchViewModel = GameSearchViewModel()

    override fun onBackPressed() {
        //Pop the current search query from the search states, shift over to the previous state
        var didPressBack = false
        var searchState = searchViewModel.searchResults

        // Index 0 holds the current state. Dropping it exposes the previous one, which is then
        // popped and rerun below.
        if(searchState.items.size > NONE) {
            searchState.items.removeAt(NONE)
        }

        val last: SearchRequest? = if(searchState.items.size > NONE) {
            searchState.items.removeAt(NONE)
        } else {
            null
        }

        // A SearchQuery reruns as a text search, and any other request reruns as a category
        // search. With no history left, back leaves the screen only from the root adapter;
        // otherwise it resets to root.
        when(last) {
            is SearchQuery -> {
                searchViewModel.startSearch(this, last)
            }
            null -> {
                val shouldBackPress = searchViewModel.adapter2 is RootAdapter
                if(shouldBackPress) {
                    didPressBack = true
                } else {
                    searchViewModel.reset(this)
                }
            }
            else -> {
                searchViewModel.startCategorySearch(this, last)
            }
        }

        // The system back action runs only at root with empty history. Every other case is
        // consumed here.
        if(didPressBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinder.bindActivity(this, R.layout.activity_game_search)
        binding.bindViewModel(searchViewModel)

        binding.iconImage.setOnClickListener {
            AppManager.goToAppropriateScreen(this)
        }

        findViewById<ImageView>(R.id.clearButton).setOnClickListener {
            searchViewModel.reset(this)
        }

        with(binding.searchBox) {
            setOnEditorActionListener(SearchSubmitListener(this, searchViewModel))
        }

        with(binding.searchBox) {
            addTextChangedListener(SearchTextWatcher(searchViewModel, this@SearchGamesActivity))
        }

        // The keyboard opens on the main thread 200 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.searchInput.requestFocus(); KeyboardUtils.showKeyboard(this, binding.searchInput) },
            200
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recycler view is released when the activity is destroyed.
        RecyclerCleaner.release(binding.recyclerView)
    }

    companion object {
        /**
         * 0 index
         */
        const val NONE = 0
    }
}
