/*
 * Shows a static daily-play explanation screen with a title, a body text and a close control. Both
 * the back press and the close control finish the activity and then override the exit transition
 * with the same slide-to-bottom animation.
 */
package com.brinetia.brinetia.dailyplay

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.utils.ScreenUtils

class DailyPlayExplanationActivity : BrinetiaActivity() {

	override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_explanation)
		ScreenUtils.setDarkStatusBar(this)
		findViewById<TextView>(R.id.exp_title).run {
			setText(R.string.daily_play_explanation_title)
		}
		findViewById<TextView>(R.id.exp_body).run {
			setText(R.string.daily_play_explanation_body)
		}
		findViewById<View>(R.id.exp_x).run {
			setOnClickListener {
				finish()
				overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
			}
		}
	}
}
