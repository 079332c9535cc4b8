/*
 * Shows a list of games to pick from and keeps the continue button disabled until the number of
 * games picked in GamePickerManager reaches its minimumPick. The adapter reports selections and
 * skip taps through its onSelect and onSkip callbacks. These are set in onCreate, cleared in
 * onPause and set again in onResume. Skipping clears the manager's games. Continuing marks the
 * choices as made and logs how many games were picked. Both paths then hand navigation to
 * AppManager and play the same forward slide.
 */
package com.brinetia.brinetia.gamepicker

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.views.pressableviews.PressableButton

class GamePickerActivity : BrinetiaActivity() {
    private val gamePickerAdapter = GamePickerAdapter()
    private var button: PressableButton? = null

    //adjusts the button's state so it matches the current number of picks
    private fun adjustButton() {
        // With minimumPick 3 and 2 picks, the button is disabled, unclickable and half
        // transparent. At 3 picks it becomes fully enabled. The safe calls make this do nothing
        // while button is still null.
        GamePickerManager.numberOfPickedGames.let { picks ->
            GamePickerManager.minimumPick.let { minimum ->
                when {
                    picks < minimum -> {
                        button?.isEnabled = false
                        button?.isClickable = false
                        button?.alpha = 0.5f
                    }

                    else -> {
                        button?.isEnabled = true
                        button?.isClickable = true
                        button?.alpha = 1f
                    }
                }
            }
        }
    }

    //cleanly handles skipping the game picker
    private fun skipGamePicker() {
        // clear() also sets choicesMade, so shouldShowGamePicker returns false from here on.
        GamePickerManager.clear()
        Analytics.logEvent("GAME_PICKER_SKIPPED")
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(
            R.anim.right_slide_in,
            R.anim.left_slide_out
        )
    }

    //cleanly handles submitting the game picker
    private fun submitGames() {
        GamePickerManager.setChoicesMade()
        Bundle().apply {
            // COUNT is the number of selected games, taken from the package numbers collected in
            // pickedGames.
            putInt("COUNT", GamePickerManager.pickedGames.length())
        }.let {
            Analytics.logEvent("GAME_PICKER_CONTINUE", it)
        }
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(
            R.anim.right_slide_in,
            R.anim.left_slide_out
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This plays the reverse of the forward slide used by skip and continue.
        overridePendingTransition(
            R.anim.left_slide_in,
            R.anim.right_slide_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_picker)

        findViewById<RecyclerView>(R.id.recycler).let { recycler ->
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            ).let { layoutManager ->
                gamePickerAdapter.apply {
                    // The callbacks are set before the adapter is attached because
                    // onCreateViewHolder copies their current values into each holder as it
                    // creates it.
                    onSkip = {
                        skipGamePicker()
                    }
                    onSelect = {
                        adjustButton()
                    }
                }.let { adapter ->
                    recycler.adapter = adapter
                    recycler.layoutManager = layoutManager
                }
            }
        }

        button = findViewById(R.id.button)
        // This first call makes the button match the picks the manager already holds before any
        // selection happens.
        adjustButton()
        button?.setOnClickListener { submitGames() }
    }

    override fun onPause() {
        super.onPause()
        gamePickerAdapter.apply {
            // Only holders created after this point see the null values. Holders that already
            // exist keep the callbacks they copied.
            onSkip = null
            onSelect = null
        }
    }

    override fun onResume() {
        super.onResume()
        gamePickerAdapter.apply {
            // onResume also runs right after onCreate, so the lambdas set there are replaced at
            // once by equivalent ones.
            onSkip = {
                skipGamePicker()
            }
            onSelect = {
                adjustButton()
            }
        }
    }
}
