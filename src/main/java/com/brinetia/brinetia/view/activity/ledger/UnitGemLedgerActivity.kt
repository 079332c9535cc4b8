/*
 * Shows a two-tab ledger of units (page 0) and gems (page 1), with a header that follows the
 * selected tab. Balances are copied from the local user into fields in onCreate and again in
 * onResume. updateHeader reads those fields, so they must be refreshed before it runs. Page
 * changes in the view pager reach updateHeader through a listener wrapping
 * UnitGemPageSelectedAction. The info mask opens a dialog built from the same fields.
 */
package com.brinetia.brinetia.view.activity.ledger

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.viewPager.ledger.UnitGemLedgerViewPager
import java.text.NumberFormat
import unnamed.GemLedgerDismissListener
import androidx.annotation.Keep
import unnamed.PageChangeListener
import unnamed.UnitGemHeader
import unnamed.ViewClickListener
import unnamed.resolveDrawable
import com.brinetia.brinetia.utils.ScreenUtils

@Keep
class UnitGemLedgerActivity : BaseActivity() {

    var gems: Int = 0
    var credits: Int = 0
    var currentUnits: Int = 0
    var totalUnits: Int = 0

    /**
     * Starts at -1, which matches neither tab, so the first updateHeader call always sets the
     * icons; after that it holds the last page the header was drawn for.
     */
    var currentPage: Int = -1

    var viewPager: UnitGemLedgerViewPager? = null

    companion object {
        const val defaultPage = 0
    }

    /**
     * Replaces the default exit animation with a fade-out after the back press has finished the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    /**
     * Reads the gems_page extra: true starts on page 1, otherwise page 0. That starting page also
     * sets the flag given to the x button's dismiss listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_unit_gem_ledger)

        // Initial settings
        val user = UserManager.localUser
        if (user != null) {
            this.gems = user.gems
            this.credits = user.credits
            this.currentUnits = user.totalEarnedGems
            this.totalUnits = user.totalUnits
        }

        // Get the initial page (unit or gem).
        val page = if (intent.getBooleanExtra("gems_page", false)) 1 else 0

        // Update the header
        updateHeader(page)

        // Listen for page changes
        val pageSelectedAction = UnitGemPageSelectedAction(this)

        // Set the view pager
        viewPager = findViewById(R.id.unit_gem_ledger_viewpager)
        viewPager?.apply {
            val pagerAdapter = UnitGemLedgerViewPager.UnitGemLedgerPagerAdapter(supportFragmentManager)
            pagerAdapter.addFragment(ledgerFragment, context.getString(R.string.unit_gem_ledger_units_tab))
            pagerAdapter.addFragment(gemLedgerFragment, context.getString(R.string.unit_gem_ledger_gems_tab))
            adapter = pagerAdapter
            // Removes any listeners already on the pager before adding the one that calls
            // updateHeader on each page change.
            clearOnPageChangeListeners()
            addOnPageChangeListener(PageChangeListener(this, pageSelectedAction))
            val tabs = this@UnitGemLedgerActivity.findViewById<TabLayout>(R.id.unit_gem_ledger_tabs)
            // Links the tabs to the pager; the two titles are then set by position, 0 for units
            // and 1 for gems, matching the order the fragments were added.
            tabs.setupWithViewPager(this)
            setTabTitle(tabs, context.getString(R.string.unit_gem_ledger_units_tab), 0)
            setTabTitle(tabs, context.getString(R.string.unit_gem_ledger_gems_tab), 1)
        }

        // Set the on click listeners for the x button and the help information
        findViewById<View>(R.id.x_button).setOnClickListener(GemLedgerDismissListener(this, page == 1))
        // The dialog reads the fields when the mask is clicked, so it shows the values from the
        // last onCreate or onResume refresh.
        findViewById<View>(R.id.unit_gem_ledger_info_mask)
            .setOnClickListener(ViewClickListener(UnitGemInfoClickAction(this)))

        // Show the current page
        viewPager?.currentItem = page
    }

    override fun onResume() {
        super.onResume()

        // Reset the header
        val user = UserManager.localUser
        if (user != null) {
            this.gems = user.gems
            this.credits = user.credits
            this.currentUnits = user.totalEarnedGems
            this.totalUnits = user.totalUnits
        }
        // Passing the stored page leaves currentPage unchanged, so only the title and number are
        // redrawn with the refreshed balances, not the icons.
        updateHeader(this.currentPage)
    }

    // Updates the header UI
    fun updateHeader(page: Int) {

        // Get the header and the gem page flag
        val header = UnitGemHeader(this, this.credits, this.gems, this.totalUnits, this.currentUnits, page == 1)

        // Set the header title and current value ui
        findViewById<TextView>(R.id.unit_gem_ledger_title).text = header.context.getString(if (header.isGemsPage) R.string.unit_gem_ledger_gems_title else R.string.unit_gem_ledger_units_title)
        // Formats with the default locale, so 12345 shows as 12,345 in a US locale.
        findViewById<TextView>(R.id.unit_gem_ledger_current_progress).text =
            NumberFormat.getInstance().format(if (header.isGemsPage) header.gemsValue else header.unitsValue)

        // If we have changed pages set the image icons
        if(this.currentPage != page) {

            // Update the current page
            this.currentPage = page

            // Set the header background icon
            findViewById<ImageView>(R.id.unit_gem_ledger_image).setImageDrawable(
                if (header.isGemsPage) R.drawable.icon_loyalty_gems.resolveDrawable(this) else R.drawable.icon_units_gemlike.resolveDrawable(this)
            )

            // Set the image in the current value ui
            findViewById<ImageView>(R.id.unit_gem_ledger_current_progress_image).setImageDrawable(
                if (header.isGemsPage) R.drawable.icon_loyalty_gems.resolveDrawable(this) else  R.drawable.icon_units.resolveDrawable(this)
            )
        }
    }
}
