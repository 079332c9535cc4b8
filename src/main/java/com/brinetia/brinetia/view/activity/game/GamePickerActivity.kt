package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.recycler.adapter.game.GamePickerAdapter
import com.brinetia.brinetia.model.singleton.game.GamePickerManager

/**
 * Selection flow where users choose games from a list and either continue or skip.
 */
class GamePickerActivity: BaseActivity() {

    /**
     * Cached view reference for quick access to the call-to-action button.
     */
    private var continueButton: PressableButton? = null

    /**
     * Adapter listing the games that can be picked.
     */
    private val adapter: GamePickerAdapter = GamePickerAdapter()

    companion object {
        const val DEFAULT_REQUEST = 0

        /**
         * Marks the picker as skipped, clears prior selections, and forwards the user to home.
         */
        fun skipPicker(activity: GamePickerActivity) {
            // Picker state is updated before navigation, so it is already skipped and empty when
            // home starts.
            // clear() also marks the choice as made, so the picker is not shown again.
            GamePickerManager.clear()
            Analytics.logEvent("GAME_PICKER_SKIPPED", activity)
            AppManager.goToAppropriateScreen(activity)
            // Placed right after startHome so the forward slide replaces the default transition.
            activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super finishes the activity, so the reverse slide is used going back.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    /**
     * Inflates the layout, initializes the adapter callbacks, and wires the continue button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_game_picker)

        // setting up the view
        val recyclerView: RecyclerView = this.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(this)
        // These callbacks last only until onResume, which always follows onCreate and replaces
        // them with the update and retry actions. A row selection refreshes the button; the
        // header's skip leaves the picker.
        this.adapter.onSelect = GamePickerRefreshAction(this)
        this.adapter.onSkip = GamePickerReloadAction(this)
        recyclerView.adapter = this.adapter
        recyclerView.layoutManager = layoutManager
        this.continueButton = this.findViewById(R.id.button)
        // Runs before the listener is attached, so the button already matches the current
        // selections when first shown.
        this.updateButtonState()
        this.continueButton?.setOnClickListener { submitGames() }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the callbacks in onPause means the adapter can only call back into the activity
        // while it is resumed.
        this.adapter.onSelect = null
        this.adapter.onSkip = null
    }

    override fun onResume() {
        super.onResume()
        this.adapter.onSelect = GamePickerUpdateAction(this)
        this.adapter.onSkip = GamePickerRetryAction(this)
    }

    /**
     * Records the picks as made and forwards the user to home.
     */
    private fun submitGames() {
        // This must run before navigating so shouldShowGamePicker() already returns false.
        GamePickerManager.setChoicesMade()
        Analytics.logEvent("GAME_PICKER_CONTINUE", this)
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * Updates the call-to-action button styling and enablement based on the current selection count.
     */
    fun updateButtonState() {
        // The button is enabled once the pick count reaches minimumPick. For example, with minimumPick 3,
        // 2 picks disable it at half alpha and 3 enable it. If continueButton is null,
        // this does nothing.
        if (GamePickerManager.getNumberOfPickedGames() < GamePickerManager.minimumPick) {
            this.continueButton?.let { button ->
                button.apply {
                    this.isEnabled = false
                    this.isClickable = false
                    this.alpha = 0.5F
                }
            }
        } else {
            this.continueButton?.let { button ->
                button.apply {
                    this.isEnabled = true
                    this.isClickable = true
                    this.alpha = 1F
                }
            }
        }
    }
}
