/*
 * Shows the games tab from server-driven content. onCreate starts a refresh coroutine, sets the
 * compose content, sets up the banner list, and observes easter-egg and icon-dialog LiveData from
 * two view models. Those view models come from ViewModelProviders over StoreProvider(7) and
 * StoreProvider(8) when the view is constructed. Every observer added pushes a matching removal
 * into buttonObserverRemovals. onDestroy cancels the refresh, then runs and clears those removals,
 * so a later onCreate starts with none registered.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApplicationScope
import unnamed.BannerRecyclerSetup
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import unnamed.StoreProvider
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import unnamed.TutorialLayoutListener

@Keep
class ServerDrivenGamesView : TouchCaptureConstraintLayout, MainView
{
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Job of the running refresh, cancelled when the view is destroyed.
     */
    private var refreshJob: Job? = null

    // This holds one removal for each observer added in onCreate, and onDestroy runs and empties
    // it.
    private val buttonObserverRemovals = ArrayList<() -> Unit>()

    // This is obtained at construction, so it exists before any lifecycle call.
    private val bannerViewModel: EasterEggViewModel =
        ViewModelProvider(StoreProvider(7)).get(EasterEggViewModel::class.java)

    private val gamesViewModel: LiveOpsDialogViewModel =
        ViewModelProvider(StoreProvider(8)).get(LiveOpsDialogViewModel::class.java)

    override fun onCreate()
    {
        // The refresh starts before the views are wired. startCollecting cancels any earlier job
        // first.
        this.startCollecting()
        val composeView: ComposeView = this.findViewById(R.id.compose_view)
        composeView.setContent(GameViewComposables.content)
        val bannerRecyclerView = this.findViewById<RecyclerView>(R.id.banner_recycler_view)
        BannerRecyclerSetup.setupRecyclerView(DEFAULT_FLAG, bannerRecyclerView)
        // Observers follow the host's lifecycle, not this view's, so onDestroy removes them.
        val easterEggData = this.bannerViewModel.getEasterEggLiveData()
        val easterObserver = Observer(ServerDrivenEasterBinder(this))
        // The cast throws unless the view's context is a LifecycleOwner.
        easterEggData.observe(this.context as LifecycleOwner, easterObserver)
        buttonObserverRemovals.add { easterEggData.removeObserver(easterObserver) }

        val iconDialogData = this.gamesViewModel.observeIconDialog()
        val iconObserver = Observer(ServerDrivenLiveIconBinder(this))
        iconDialogData.observe(this.context as LifecycleOwner, iconObserver)
        buttonObserverRemovals.add { iconDialogData.removeObserver(iconObserver) }
    }

    override fun onDestroy()
    {
        this.refreshJob?.cancel()
        buttonObserverRemovals.forEach { it() }
        // Clearing the list stops a second onDestroy from removing the same observers again.
        buttonObserverRemovals.clear()
    }

    fun onStop() = Unit
    override fun onPause() = Unit

    override fun setUseScrollState(useScrollState : Boolean) = Unit

    /**
     * Runs the [TutorialOverlay] checks when the view resumes.
     */
    override fun onResume()
    {
        // An unfinished tutorial is shown. Otherwise the tutorial state advances and a
        // TutorialLayoutListener is added for the next layout change.
        if (TutorialOverlay.shouldShowTutorial(this.context))
        {
            if (!TutorialOverlay.isTutorialFinished() && TutorialOverlay.shouldShowTutorial(this.context))
            {
                TutorialOverlay.show(this.context)
            }
            else
            {
                TutorialOverlay.incrementState()
                this.addOnLayoutChangeListener(TutorialLayoutListener(this))
            }
        }
    }

    /**
     * Cancels any running [refreshJob] and launches a new one.
     */
    fun startCollecting()
    {
        // Cancelling first means this view tracks at most one refresh job.
        this.refreshJob?.cancel()

        // The job runs in ApplicationScope, so it is not tied to this view's lifetime, and
        // onDestroy cancels it through refreshJob.
        this.refreshJob = ApplicationScope.launch(block = ServerDrivenGamesRefresh(this, null))
        return
    }
}
