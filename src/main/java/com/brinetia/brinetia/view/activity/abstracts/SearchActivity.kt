package com.brinetia.brinetia.view.activity.abstracts

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.adapter.user.SuggestionAdapter
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import org.json.JSONObject

/**
 * [BrinetiaActivity] abstraction that loads the layout shared across all search functions
 * provided by the app. Each search function should define its own child class that handles the
 * results-specific major functionality of search, such as how search is performed, how results
 * are displayed, and what kind of data the results take.
 */
abstract class SearchActivity<T : PaginatedItem> : BrinetiaActivity() {

    // ui components
    private var searchBox: EditText? = null
    private var searchHint: TextView? = null
    private var clearButton: ImageView? = null
    private var resultsView: RecyclerView? = null
    private var suggestionsView: RecyclerView? = null
    private lateinit var suggestionAdapter: SuggestionAdapter
    private var backgroundView: ViewGroup? = null
    private var emptyResultsView: ViewGroup? = null
    private var searchLoader: LoaderView? = null

    // handlers
    protected var handler: Handler? = null
    private var pendingHandler: BrinetiaHttpResponseHandler? = null

    // result data
    private var hasResults: Boolean = false
    internal var loadingMore: Boolean = false
    private var paginationBlocked = false
    protected var pagingComplete = false
    protected var searchAdapter: PaginatedAdapter<T>? = null

    // class constants
    private val stateViews = ArrayList<View?>()

    // state
    private var suppressSuggestions: Boolean = true
    private var lastQuery = ""

    // region getView getters/setter

    /**
     * @return The title text to be shown at the top of the view
     */
    abstract val hint: String

    /**
     * @return The text to be shown when a search returns no results
     */
    abstract val emptyText: String

    /**
     * @return An Int resource ID used to load the image shown when a search returns no results
     */
    abstract val emptyImageResource: Int

    /**
     * @return The text to be shown below the search box by default, letting the user know what they
     * can search for.
     */
    abstract val backgroundText: String

    /**
     * @return A placeholder item added to the end of the results while more results are loading.
     */
    abstract val loader: T

    // endregion

    /**
     * Perform the search query on the server and populate the page with the results.
     * @param query The string the user submitted to be searched against
     * @param paginated If true, this is a pagination request
     * @param callback handles results from the server
     */
    abstract fun search(query: String, paginated: Boolean, callback: BrinetiaHttpResponseHandler)

    // region paginated events

    /**
     * Contains logic that must run after a search request has returned from the server
     * @param data Data received from server as a JSONObject
     */
    abstract fun onSearched(data: JSONObject)

    /**
     * Contains logic that occurs whenever the results of a search are paginated - scrolling to the
     * bottom of the page.
     * @param data data received from the server as a JSONObject
     */
    abstract fun onPaginated(data: JSONObject)

    // endregion

    /**
     * Handles logic associated with query suggestions. While the user is typing, other activities
     * may display possible search results based on the query that may interest the user.
     * @param query The string the user has typed that should be used to populate suggestions
     * @param callback handles results from the server, which hold the query suggestions
     */
    abstract fun getSuggestions(query: String, callback: BrinetiaHttpResponseHandler)

    // region ui events

    /**
     * Contains logic to run when the back button is clicked (not the in-phone back button). This is
     * an arrow shown in the upper-left of the page.
     * @param view The view that was clicked
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Contains logic to run when the clear button is clicked. This is an X shown next to the search
     * text box for quick removal and convenience.
     * @param view The view that was clicked
     */
    private fun onClearClicked(view: View) {
        searchBox?.setText("")
        // Setting empty text first runs afterTextChanged, which shows the background view and
        // cancels pending responses, before focus returns to the box.
        searchBox?.requestFocus()
        Keyboard.showKeyboard(this, searchBox)
    }

    /**
     * Focus the search text box and show the on-screen keyboard. This is a convenience method for
     * the user so they can type their search as soon as the page opens.
     */
    private fun focusAndShowKeyboard() {
        searchBox?.requestFocus()
        Keyboard.showKeyboard(this, searchBox)
    }

    /**
     * Contains logic to run when the [EditText] view indicates an editor action, such as clicking
     * search.
     * @param view The view that triggered the event
     * @param actionId the ID of the editor action
     * @param event Data associated with the event 
     * @return Indicates whether to consume the event (true) or allow it to keep running (false)
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action with non-blank text is consumed. Other actions, and an empty box,
        // fall through so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val s = searchBox?.text?.toString() ?: ""
            if (s.isNotEmpty()) {
                search(s)
                return true
            }
        }
        return false
    }

    /**
     * Contains logic to run when the user touches the result view of the activity. This is the
     * recycler view that holds the results for the particular search function.
     * @param view The view that was touched
     * @param event Data regarding the event
     * @return Indicates whether to consume the event (true) or pass it on (false)
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onResultsTouch(view: View, event: MotionEvent): Boolean {
        // when a user starts interacting with results, we can then hide the keyboard and remove
        // cursor focus from the search box as it's no longer needed in this state
        if (event.action == MotionEvent.ACTION_DOWN) {
            // hide the keyboard, the user is now manually interacting with the results
            searchBox?.clearFocus()
            Keyboard.hideKeyboard(this)
        }
        // we don't actually handle anything, so let other listeners do their thing to it
        return false
    }

    // endregion

    private fun clearFocusAndHideKeyboard() {
        searchBox?.clearFocus()
        Keyboard.hideKeyboard(this)
    }

    /**
     * Change which of the views are visible to the user, and which are hidden. If the view to show
     * is a recycler view, scrolls it to the top. This helps standardize what data is displayed
     * while a search is running or after a search has completed.
     * @param viewToShow The view that should become visible to the user
     */
    private fun showOnlyView(viewToShow: View?) {
        // The loader is not in stateViews, so it is shown or cancelled here separately. Every
        // other state view is hidden unless it is the one passed in, and null entries are skipped.
        if (viewToShow === searchLoader) {
            searchLoader?.scheduleShow()
        }
        else {
            searchLoader?.hide()
        }

        for (v in stateViews) {
            // set the one as visible and the others as hidden
            if (viewToShow === v) {
                v?.visibility = View.VISIBLE
            }
            else {
                v?.visibility = View.GONE
            }
        }

        if (viewToShow is RecyclerView) {
            viewToShow.scrollToPosition(0)
        }
    }

    // endregion

    /**
     * Contains logic to perform when the user presses the in-phone back button
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // slide to top bar
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_top_bar)
    }

    /**
     * Sets up components for display and functionality. Adds listeners to the components of the
     * UI so the user can search and interact with results
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)
        ScreenUtils.setStatusBarColor(
            this,
            R.attr.colorStatusBarAction
        )

        searchBox = findViewById<EditText>(R.id.search_box)
        searchHint = findViewById<TextView>(R.id.search_hint)
        // searchHint!! throws if the layout lacks search_hint. The hint text auto-sizes between 12
        // and 24 dp in 1 dp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            searchHint!!,
            12,
            24,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        searchHint?.text = hint

        emptyResultsView = findViewById<ViewGroup>(R.id.empty_results)
        val emptyResultsImageView = findViewById<ImageView>(R.id.empty_image)
        // An OutOfMemoryError while decoding the empty-state image is swallowed, leaving that
        // ImageView blank instead of crashing the activity.
        try {
            emptyResultsImageView.setImageResource(emptyImageResource)
        }
        catch (e: OutOfMemoryError) {
            // If you get OOM, no image to show, proceed
        }
        emptyResultsView?.visibility = View.GONE
        val emptyResultsTextView = findViewById<TextView>(R.id.empty_text)
        emptyResultsTextView.text = emptyText

        val backButton = findViewById<ImageView>(R.id.corner_button)
        backButton.setImageResource(getResourceId(R.attr.icon_back_arrow))
        backButton.setOnClickListener { view -> onBackClicked(view) }


        clearButton = findViewById<ImageView>(R.id.clear_button)
        clearButton?.setImageResource(
            getResourceId(
                R.attr.search_cancel
            )
        )
        clearButton?.setOnClickListener { view -> onClearClicked(view) }

        resultsView = findViewById<RecyclerView>(R.id.search_results)
        suggestionsView = findViewById<RecyclerView>(R.id.suggestions)

        backgroundView = findViewById<ViewGroup>(R.id.background)
        val backgroundTextView = findViewById<TextView>(R.id.background_text)
        backgroundTextView.text = (backgroundText)

        // stateViews fixes which views showOnlyView toggles. Exactly one of these is visible at a
        // time; the search loader is handled apart from this list.
        stateViews.addAll(
            listOf(
                resultsView,
                backgroundView,
                suggestionsView,
                emptyResultsView
            )
        )


        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        resultsView?.layoutManager = layoutManager
        resultsView?.itemAnimator = null
        (resultsView as PaginatedRecycler).getMoreItems = {
            // Every guard must hold before paging. loadingMore prevents overlapping page requests,
            // hasResults is false until the first page of the current query succeeds, and
            // pagingComplete is left to subclasses to set.
            if (!loadingMore && hasResults && searchAdapter?.itemCount != 0 && !pagingComplete && !paginationBlocked) {
                loadingMore = true
                val pagedAdapter = searchAdapter
                // Posted rather than called directly, likely because this callback can fire during
                // a RecyclerView scroll or layout pass, when changing the adapter is not allowed.
                resultsView?.post { searchAdapter?.addLoader(loader) }
                search(lastQuery, true, object : BrinetiaHttpResponseHandler() {

                    // On failure, the loader item is removed and loadingMore is reset so a later
                    // scroll can request the page again.
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        if (pagedAdapter === searchAdapter) {
                            searchAdapter?.removeLoader()
                            loadingMore = false
                        }
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            this@SearchActivity,
                            errorDomain,
                            errorMessage,
                            errCode
                        )
                    }
                    // A page that arrives after another query's results replaced the adapter is
                    // dropped.
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        if (pagedAdapter !== searchAdapter) {
                            return
                        }
                        searchAdapter?.removeLoader()
                        loadingMore = false
                        onPaginated(response.data)
                    }
                })
            }
        }

        val suggestionsLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        suggestionsView?.layoutManager = suggestionsLayoutManager
        suggestionAdapter = SuggestionAdapter { q -> search(q) }
        suggestionsView?.adapter = suggestionAdapter

        searchLoader = findViewById<LoaderView>(R.id.search_load)
        handler = Handler(Looper.getMainLooper())

        searchBox?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }

            override fun afterTextChanged(s: Editable) {
                // a trailing newline comes from pressing enter, so don't trigger an additional query
                if (s.isNotEmpty() && s.subSequence(
                        s.length - 1,
                        s.length
                    ).toString().equals("\n", ignoreCase = true)
                ) {
                    return
                }
                // An emptied box drops any in-flight search or suggestion response by nulling
                // pendingHandler, and returns the page to the background state.
                if (s.isEmpty()) {
                    showOnlyView(backgroundView)
                    clearButton?.visibility = View.GONE
                    searchHint?.visibility = View.VISIBLE
                    pendingHandler = null
                    return
                }
                clearButton?.visibility = View.VISIBLE
                searchHint?.visibility = View.GONE
                // search() sets suppressSuggestions to false just before its own setText, so the
                // text change it causes is skipped once and the flag resets to true for the next
                // real edit.
                if (!suppressSuggestions) {
                    // don't bother getting suggestions when we search from the suggestions
                    suppressSuggestions = true
                    return
                }
                // Each keystroke creates a fresh handler and makes it pendingHandler right away,
                // even though the fetch itself waits 200 ms. Typing "abc" quickly therefore leaves
                // only the "abc" request to run.
                val myHandler = requestSuggestions(s.toString())
                if (handler != null) {
                    // Removes every pending callback on this handler, not just earlier suggestion
                    // fetches. That includes the delayed keyboard-hide posted by search() and the
                    // initial focus post, if they have not run yet.
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed({
                        // Only the most recent suggestion handler may fire. Clearing the box sets
                        // pendingHandler to null and a submitted search replaces it, so a delayed
                        // suggestion fetch queued before either is skipped.
                        if (myHandler == null || myHandler !== pendingHandler) {
                            return@postDelayed
                        }
                        getSuggestions(s.toString(), myHandler)
                    }, 200)
                }
            }
        })

        handler?.postDelayed({ focusAndShowKeyboard() }, 200)

        searchBox?.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(
                view,
                actionId,
                event
            )
        }

        val listener = View.OnTouchListener { view, event ->
            onResultsTouch(view, event)
        }
        resultsView?.setOnTouchListener(listener)
    }
    // endregion

    // region search
    /**
     * Kicks off logic to contact the server and search the string. Hides the keyboard, prepares
     * the relevant UI components for a potentially large amount of data, e.g. by turning on the
     * loader, and sends analytics events to measure app usage.
     */

    fun search(query: String) {
        if (query.isEmpty()) {
            return
        }
        // replace whitespace at beginning/end
        val queryTrim = query.replace("^\\s+|\\s+$".toRegex(), "")
        if (queryTrim.isEmpty()) {
            // query full of whitespace
            return
        }
        // Must precede setText below, which triggers afterTextChanged synchronously; otherwise
        // selecting a suggestion would immediately fetch suggestions for the same text.
        suppressSuggestions = false
        searchBox?.setText(query)
        searchBox?.setSelection(searchBox?.text?.length ?: 0)
        clearButton?.visibility = View.VISIBLE
        val myHandler = this.handler
        // Delayed by 200 ms, the same delay as the initial focus post in onCreate, so the keyboard
        // is hidden after this text change has been handled.
        myHandler?.postDelayed({ clearFocusAndHideKeyboard() }, 200)
        // duplicate query (e.g. hitting enter) - just show results
        if (searchAdapter != null && queryTrim == lastQuery) {
            showOnlyView(if ((searchAdapter?.itemCount ?: 0) > 0) resultsView else emptyResultsView)
            hasResults = (searchAdapter?.itemCount ?: 0) > 0
            pendingHandler = null
            return
        }
        showOnlyView(searchLoader)
        // Cleared so pagination cannot start against the previous query's results while the new
        // search is loading.
        hasResults = false
        val params = Bundle()
        params.putString("QUERY", queryTrim)
        Analytics.logEvent("_QUERY", params, this)
        val responseHandler: BrinetiaHttpResponseHandler =
            object : BrinetiaHttpResponseHandler() {

                override fun onFailure(
                    errorDomain: String,
                    errorMessage: String,
                    errCode: Int
                ) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    if (this != pendingHandler) {
                        return
                    }
                    showOnlyView(backgroundView)
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        this@SearchActivity,
                        errorDomain,
                        errorMessage,
                        errCode
                    )
                }
                override fun onSuccess(response: BrinetiaServerResponse) {
                    // if new search started, this one is out of date
                    if (this != pendingHandler) {
                        // http response isn't up to date
                        return
                    }
                    lastQuery = queryTrim
                    // this parsedData will be held in searchAdapter
                    onSearched(response.data)
                    // onSearched is expected to fill or replace searchAdapter; it is attached only
                    // after that call, so the view never binds a half-built adapter.
                    resultsView?.adapter = searchAdapter
                    Analytics.logEvent(
                        "_SUCCESS",
                        params,
                        this@SearchActivity
                    )
                    // success
                    if ((searchAdapter?.itemCount ?: 0) > 0) {
                        showOnlyView(resultsView)
                        hasResults = true
                        paginationBlocked = false
                        loadingMore = false
                        return
                    }
                    showOnlyView(emptyResultsView)
                }
            }

        // Assigned before the request is issued, so a response delivered at once is not dropped as
        // stale.
        pendingHandler = responseHandler
        search(queryTrim, false, responseHandler)

    }

    private fun requestSuggestions(query: String?): BrinetiaHttpResponseHandler? {
        // Never true for the caller in this class, which always passes s.toString(). A null return
        // makes the delayed fetch skip itself.
        if (query == null) {
            return null
        }
        val params = Bundle()
        params.putString("QUERY", query)
        Analytics.logEvent("SEARCH_SUGGEST", params)
        pendingHandler = object : BrinetiaHttpResponseHandler() {

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // A failed suggestion fetch switches to the empty-results view, even though no
                // search was run. Out-of-date responses are ignored, as in onSuccess.
                if (this != pendingHandler) {
                    return
                }
                showOnlyView(emptyResultsView)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                if (this != pendingHandler) {
                    // http response isn't up to date
                    return
                }

                Analytics.logEvent("SEARCH_SUGGEST_SUCCESS", params)
                val suggestionsJson = response.data
                val suggestions =
                    JSONParser.convertJSONArrayToStringArray(
                        JSONParser.parseJSONArray(suggestionsJson, "suggest")
                    )
                // Empty suggestion lists leave the current view unchanged rather than showing an
                // empty dropdown.
                if (!suggestions.isEmpty()) {
                    suggestionAdapter.suggestions = suggestions
                    suggestionAdapter.notifyDataSetChanged()
                    showOnlyView(suggestionsView)
                }
            }
        }
        return pendingHandler
    }
    // endregion

    companion object

}
