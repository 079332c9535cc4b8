/*
 * Shows a unit or gem ledger in a two-tab pager under a header for the selected currency. Balances
 * are copied from the local user in onCreate and onResume, and renderHeader rebuilds the header
 * from those fields. The pager gets renderHeader as a callback. currentTab, set only by
 * renderHeader, records the last rendered page and picks the currency for the info dialog.
 */
package com.brinetia.brinetia.ledger

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils

class UnitGemLedgerActivity : BrinetiaActivity()
{
    private var mViewPager : UnitGemLedgerViewPager? = null

    /**
     * -1 matches no page, so the first renderHeader call always sets the images.
     */
    private var currentTab = -1

    private var currentUnits = 0
    private var currentGems = 0

    private var totalEarnedUnits = 0
    private var totalEarnedGems = 0

    /**
     * Texts are rewritten on every call, but images only when page differs from currentTab.
     */
    private fun renderHeader(page : Int)
    {
        // Page 1 is the gems tab, page 0 the units tab
        val holder = UnitGemLedgerRenderer(
            this,
            currentUnits,
            currentGems,
            totalEarnedUnits,
            totalEarnedGems,
            page == 1
        )

        findViewById<TextView>(R.id.unit_gem_ledger_title).run {
            text = holder.unitGemLedgerActivityTitle
        }

        findViewById<TextView>(R.id.unit_gem_ledger_current_progress).run {
            text = holder.unitGemLedgerActivityProgress
        }


        if (currentTab == page) return else currentTab = page

        findViewById<ImageView>(R.id.unit_gem_ledger_image).run {
            setImageDrawable(createDrawable(holder.getUnitGemLedgerActivityTitleImage()))
        }

        findViewById<ImageView>(R.id.unit_gem_ledger_current_progress_image).run {
            setImageDrawable(createDrawable(holder.unitGemLedgerActivityProgressImage))
        }
    }

    private fun updateUnitsAndGems()
    {
        // With no local user, the fields keep their previous values, which are zero before any
        // successful read.
        UserManager.localUser()?.let {
            currentGems = it.gems
            currentUnits = it.credits

            totalEarnedGems = it.totalEarnedGems
            totalEarnedUnits = it.totalUnits
        }
    }

    private fun useGems() : Boolean
    {
        // Read at click time, so the info dialog follows the last rendered tab.
        return currentTab == 1
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_unit_gem_ledger)

        updateUnitsAndGems()

        // A missing extra opens the units tab.
        val page = if (intent.getBooleanExtra(GEMS_PAGE_EXTRA, false)) 1 else 0

        renderHeader(page)

        mViewPager = findViewById(R.id.unit_gem_ledger_viewpager)
        mViewPager?.run {
            // The method reference lets the pager call renderHeader with a page number.
            setupViewPager(
                this@UnitGemLedgerActivity,
                supportFragmentManager,
                this@UnitGemLedgerActivity::renderHeader
            )
        }

        findViewById<View>(R.id.x_button).setOnClickListener {
            Bundle().apply {
                // page was captured in onCreate, so this reports the starting tab, while the
                // counts are read at click time.
                putBoolean("IS_GEMS_PAGE", page == 1)
                putInt("CURRENT_GEMS", currentGems)
                putInt("CURRENT_UNITS", currentUnits)
            }.let {
                Analytics.logEvent("UNIT_GEM_LEDGER_ACTIVITY_DISMISSED", it)
            }

            finish()
            overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        }

        findViewById<View>(R.id.unit_gem_ledger_info_mask).setOnClickListener(
            OneTimeClickListener {
                UnitGemBalanceDialog(
                    this,
                    currentUnits,
                    currentGems,
                    totalEarnedUnits,
                    totalEarnedGems,
                    useGems()
                ).show()
            }
        )

        // Selects the starting tab only after setupViewPager has run.
        mViewPager?.currentItem = page
    }

    override fun onResume()
    {
        super.onResume()

        updateUnitsAndGems()

        // currentTab equals its own argument here, so only the header texts are refreshed with the
        // reread balances.
        renderHeader(currentTab)
    }

    companion object
    {
        // Boolean intent extra: true opens the gems tab (page 1).
        const val GEMS_PAGE_EXTRA = "gems_page"
    }
}
