/*
 * Shows one contest, looked up by the id passed in the intent, inside a view pager with a titled
 * top bar. mState stores the contest phase at creation and again at each pause. On resume, a
 * different phase rebuilds the pager on the same page, so time-driven changes appear without
 * reopening the screen. If the contest isn't found, the activity finishes at once.
 */
package com.brinetia.brinetia.contests

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R

class ContestActivity : BrinetiaActivity() {
    private var mContest: Contest? = null
    private var mViewPager: ContestViewPager? = null
    private var mState: Int? = null

    private fun setUpTopBar() {
        findViewById<View>(R.id.back_button).run {
            this.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.nothing, R.anim.fadeout)
            }
        }

        findViewById<TextView>(R.id.title).run {
            this.text = mContest?.title
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same fade-out as the top-bar back button.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest)

        // A missing extra becomes an empty id. When the lookup fails, finish() runs before any
        // view setup, so mViewPager stays null and the later safe calls do nothing.
        val id = intent.getStringExtra(CONTEST_ARG) ?: ""
        val goToParticipants = intent.getBooleanExtra(PARTICIPANTS_ARG, false)
        mContest = ContestManager.getContestById(id)
        if (mContest == null) {
            finish()
            return
        }

        mState = mContest?.getContestState()
        mViewPager = findViewById(R.id.viewpager)
        mViewPager?.setupViewPager(this, supportFragmentManager, mContest?.contestId?: "")
        setUpTopBar()

        // Opens page index 1 when the participants flag is set; otherwise the pager keeps its
        // default page.
        if (goToParticipants) mViewPager?.currentItem = 1
    }

    override fun onPause() {
        super.onPause()
        mState = mContest?.getContestState()
    }

    override fun onResume() {
        super.onResume()
        // mState is null when no contest was found, so the rebuild is skipped. The page index is
        // saved before setupViewPager and restored after it.
        if (mState != null && mState != mContest?.getContestState()) {
            mState = mContest?.getContestState()
            mViewPager?.run {
                val currentItem = this.currentItem
                this.setupViewPager(this@ContestActivity, supportFragmentManager, mContest?.contestId?: "")
                this.currentItem = currentItem
            }
        }
    }

    fun updateContest(contest: Contest) {
        mViewPager?.updateContest(contest)
    }

    companion object {
        const val CONTEST_ARG = "contest_id"
        const val PARTICIPANTS_ARG = "participants_arg"
    }
}
