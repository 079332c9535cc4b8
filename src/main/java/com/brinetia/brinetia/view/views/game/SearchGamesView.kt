/*
 * Shows a game search screen. onCreate creates a new SearchGamesViewModel, finds or creates this
 * layout's data binding, hands the view model to that binding, and wires the search box and the
 * back and clear buttons. searchGamesViewModel, binding and searchBox are lateinit and set only in
 * onCreate, so onCreate must run before onBackPressed or any listener. onDestroy detaches the
 * result list's adapter, and the remaining lifecycle hooks do nothing.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import unnamed.ActivityBinder
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import unnamed.KeyboardUtils
import com.brinetia.brinetia.databinding.FragmentGameSearchBinding
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import unnamed.SearchBoxTouchListener
import unnamed.SearchGamesClickListener
import unnamed.ViewRunnable

@Keep
class SearchGamesView : TouchCaptureConstraintLayout, MainView
{
    // Only the (Context, AttributeSet) constructor exists, which is the form used when a view is
    // inflated from layout XML.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object
    {
        const val DEFAULT_FLAG: Int = 0
    }

    lateinit var searchGamesViewModel: SearchGamesViewModel
    lateinit var binding: FragmentGameSearchBinding
    override fun onCreate()
    {
        this.searchGamesViewModel = SearchGamesViewModel()

        // Looks up the binding attached to this view, or binds it from the layout tag
        var dataBinding = this.getTag(R.id.dataBinding) as ViewDataBinding?
        if (dataBinding == null)
        {
            // A view whose tag is not a String cannot be matched to a layout, so creation fails
            // here.
            val layoutTag = this.tag
            if (layoutTag !is String)
            {
                throw IllegalArgumentException("View is not a binding layout")
            }
            // A layout id of 0 means the mapper has no layout for this tag, which is also
            // rejected.
            val layoutId = ActivityBinder.mapper.getLayoutId(layoutTag)
            if (layoutId == 0)
            {
                throw IllegalArgumentException("View is not a binding layout. Tag: $layoutTag")
            }
            // The binding is created with no DataBindingComponent and with this view as its root.
            dataBinding = ActivityBinder.mapper.getDataBinder(null, this, layoutId)
        }
        // The cast throws if the found binding is not a FragmentGameSearchBinding.
        this.binding = dataBinding!! as FragmentGameSearchBinding
        // From here on, the layout's binding expressions read this view model.
        this.binding.searchGamesViewModel = this.searchGamesViewModel

        this.searchBox = this.findViewById(R.id.search_box)
        // Search submission and suggestion updates are both handled by listeners that the view
        // model supplies.
        this.searchBox.setOnEditorActionListener(this.searchGamesViewModel.getSearchActionListener(this.searchBox))
        this.searchBox.addTextChangedListener(this.searchGamesViewModel.getSuggestionTextWatcher(this.context))
        this.searchBox.setOnTouchListener(SearchBoxTouchListener(this))
        // Both buttons share one listener class, and the second argument tells them apart: 0 for
        // back, 1 for clear.
        this.findViewById<ImageView>(R.id.back_button).setOnClickListener(SearchGamesClickListener(this, 0))
        this.findViewById<ImageView>(R.id.clear_button).setOnClickListener(SearchGamesClickListener(this, 1))

        // ViewRunnable runs 200 ms later on the main thread, after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed(ViewRunnable(this), 200)
    }

    fun onStop() = Unit
    override fun onPause() = Unit
    override fun onResume() = Unit

    override fun onDestroy()
    {
        val recyclerView: RecyclerView = this.findViewById(R.id.search_recycler)
        // Only the adapter is detached; the view model and the listeners stay in place.
        recyclerView.adapter = null
    }

    override fun setUseScrollState(useScrollState : Boolean) = Unit

    fun onBackPressed()
    {
        // This needs onCreate to have run first, because the lateinit view model and searchBox
        // throw otherwise.
        Analytics.logEvent("ACTIVITY_GAME_SEARCH_BACK_PRESSED", this.context)
        this.searchGamesViewModel.reset(this.context)
        KeyboardUtils.hideKeyboard(this.context)
        // INVISIBLE hides the back button but keeps its space in the layout, unlike GONE.
        this.searchGamesViewModel.backButtonVisibility = View.INVISIBLE
        this.searchBox.clearFocus()
    }

    // This is assigned in onCreate from R.id.search_box.
    lateinit var searchBox : BrinetiaEditText
}
