/*
 * Hosts the loyalty status pager. It sets up the pager with the fragment manager and, when the
 * PAGE_EXTRA intent extra asks for a later page, opens on that page. The back button and the
 * system back both close the screen with a fade-out transition.
 */
package com.brinetia.brinetia.loyaltystatus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R

class LoyaltyStatusActivity : BrinetiaActivity() {

	private var viewPager: LoyaltyStatusViewPager? = null

	companion object {
		const val PAGE_EXTRA = "loyalty_page_extra"
		const val DETAILS_PAGE = 0
		const val BENEFITS_PAGE = 1
		const val HISTORY_PAGE = 2
		const val TO_BENEFITS_PAGE = "to_benefits_page"
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// Called after super so that the fade-out replaces the default exit animation.
		overridePendingTransition(R.anim.nothing, R.anim.fadeout)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_loyalty_status)

		val startingPage = intent.getIntExtra(PAGE_EXTRA, DETAILS_PAGE)

		findViewById<TextView>(R.id.title).text = getString(R.string.loyalty_status_title)

		viewPager = findViewById(R.id.viewpager)
		viewPager?.setupViewPager(this, supportFragmentManager)

		findViewById<View>(R.id.back_button).setOnClickListener {
			finish()
			overridePendingTransition(R.anim.nothing, R.anim.fadeout)
		}

		// DETAILS_PAGE is the pager's default, so only a later page is set, and this must come
		// after setupViewPager has attached the pages.
		if (startingPage > DETAILS_PAGE) {
			viewPager?.currentItem = startingPage
		}
    }
}
