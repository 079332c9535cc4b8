/*
 * Shows bonus units in a BonusUnitsView under an action bar. Leaving by back press or by the
 * action bar button plays the slide_to_bottom exit animation. onCreate sets the status bar colour,
 * inflates the layout and wires the action bar, then, if the view exists, calls its onCreate and
 * wires the back button again.
 */
package com.brinetia.brinetia.view.activity.bonus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.ViewModelClickListener

@Keep
class BonusUnitsActivity : BaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after the back handling so the closing screen slides down while the one below
        // stays still.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_bonus_units)

        findViewById<View>(R.id.actionBarHolder).visibility = View.VISIBLE
        findViewById<TextView>(R.id.actionBarTitle).text = getString(R.string.bonus_units_title)
        findViewById<View>(R.id.actionBarBackButton).setOnClickListener { finish(); overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom) }

        findViewById<BonusUnitsView?>(R.id.bonus_units_view)?.let {
            it.onCreate()

            findViewById<View>(R.id.actionBarHolder).visibility = View.VISIBLE
            // This second listener replaces the plain one set above, so when the view is present
            // back taps go through ViewModelClickListener.
            findViewById<View>(R.id.actionBarBackButton).setOnClickListener(ViewModelClickListener(7) {
                finish()
                overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
            })
            findViewById<TextView>(R.id.actionBarTitle).setText(R.string.bonus_units_title)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
