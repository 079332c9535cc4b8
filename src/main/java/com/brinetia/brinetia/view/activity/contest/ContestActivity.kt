/*
 * Shows one contest in a two-tab pager, with details and participants tabs, after looking it up by
 * the id passed in the intent; the activity closes at once if no contest is found. The contest
 * goes to the view model, and the view model's id becomes the argument bundle both fragments share
 * and the key for the page listener's contest. An observer keeps the title view in step with the
 * view model's contest, and the pager opens on the participants tab when the intent's flag asks
 * for it.
 */
package com.brinetia.brinetia.view.activity.contest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.fragment.contest.FragmentContestDetails
import com.brinetia.brinetia.view.fragment.contest.FragmentContestParticipants
import com.brinetia.brinetia.view.viewPager.contest.ContestViewPager
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import unnamed.ContestPageChangeListener
import com.brinetia.brinetia.viewModel.viewModels.contest.ContestViewModel
import androidx.annotation.Keep

@Keep
class ContestActivity: BaseActivity() {
    var viewPager: ContestViewPager? = null
    private val viewModel: ContestViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the default back handling first, then sets the nothing and fadeout animations as
        // the closing transition.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest)

        // get id from intent
        val contestId = this.intent.getStringExtra("contest_id") ?: ""

        // grab contest
        val participantsArg = this.intent.getBooleanExtra("participants_arg", false)
        // If the manager has no contest for this id, the activity finishes before any view is
        // bound.
        val contest = ContestManager.getContestById(contestId)
        if (contest == null) {
            finish()
            return
        }

        // The view model must hold the contest before getId and getContest are read further down.
        viewModel.setContest(contest)
        viewPager = findViewById(R.id.viewpager)
        viewPager?.let {vp ->
            val fm = supportFragmentManager
            // This rebinds contestId to the view model's contest id. That value, not the intent
            // extra, is what both fragments receive under "contest_id" and what the page
            // listener's cache lookup uses.
            val contestId = viewModel.getId()
            // The adapter is an inner class of the pager, so it is built from this pager instance.
            // Fragments are added in order, so details is page 0 and participants is page 1.
            val adapter = vp.ContestPagerAdapter(fm)
            // One bundle instance serves as the arguments of both fragments.
            val args = bundleOf("contest_id" to contestId)

            // add details tab
            val detailsFrag = FragmentContestDetails().apply {
                arguments = args
            }
            val detailsTitle = this.getString(R.string.tab_details)
            adapter.addFragment(detailsFrag, detailsTitle)

            // add participants tab
            val participantsFrag = FragmentContestParticipants().apply {
                arguments = args
            }
            val participantsTitle = this.getString(R.string.tab_participants)
            adapter.addFragment(participantsFrag, participantsTitle)

            vp.adapter = adapter
            val pageContest = ContestManager.getContestById(contestId)
            // Clearing first leaves only the listener added on the next line attached to the
            // pager.
            vp.clearOnPageChangeListeners()
            vp.addOnPageChangeListener(ContestPageChangeListener(pageContest, vp))

            val tabs: TabLayout = findViewById(R.id.tabs)
            tabs.setupWithViewPager(vp)
            // Indices 0 and 1 must match the order of the addFragment calls above.
            vp.configureTab(tabs, R.string.tab_details, R.attr.icon_lines, 0)
            vp.configureTab(tabs, R.string.tab_participants, R.attr.icon_trophy, 1)
        }

        // back button
        val back = findViewById<View>(R.id.back_button)
        back.setOnClickListener { finish() }

        // observe title changes
        val contestTitle = viewModel.getContest()
        val classObserver = Observer { contest: Contest ->
            val title = findViewById<TextView>(R.id.title)
            title.text = contest.title
        }

        // The observer is bound to this activity's lifecycle and rewrites the title each time the
        // contest value is emitted.
        contestTitle.observe(this, classObserver)

        // This comes after the adapter and tabs are set, so page 1 exists when it is selected.
        if (participantsArg)
            viewPager?.setCurrentItem(1)
    }
}
