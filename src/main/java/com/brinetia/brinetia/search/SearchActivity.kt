/*
 * An abstract Android screen for searching, built on top of the app's base activity. Typing in the
 * box sends a suggestion request after a short pause. Submitting runs a full search, and more
 * pages load when the results list asks for them. Subclasses do the network calls and JSON
 * handling through the abstract methods, and each request hands back one of the callbacks built
 * here. The field latestCallback marks the only request whose answer still counts. The paging
 * flags and lastQuery decide when a further page may be requested.
 */
package com.brinetia.brinetia.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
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
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedAdapter
import com.brinetia.brinetia.pagination.PaginatedItem
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.search.searchtiles.SuggestionAdapter
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView
import org.json.JSONObject

/**
 * onSuccess in search() runs onSearched and then sets searchResults' adapter to whatever
 * setSearchAdapter last stored, so a subclass can create or fill that adapter inside onSearched.
 */
abstract class SearchActivity<T : PaginatedItem> : BrinetiaActivity() {
    private var searchBackground: ViewGroup? = null
    private var searchBox: EditText? = null
    private var searchHint: TextView? = null
    private var searchResults: RecyclerView? = null
    private var emptyResults: ViewGroup? = null
    private var suggestions: RecyclerView? = null
    private var loading: LoaderView? = null
    private var clearButton: ImageView? = null

    /**
     * Holds the handler of the newest suggestion or search request. Each handler compares itself
     * to this field by identity and drops its answer once it has been replaced. A null value means
     * no request is current, so every handler still in flight is ignored.
     */
    private var latestCallback: BrinetiaHttpResponseHandler? = null
    /**
     * Holds the four panels that showOnlySelectedView switches between. onCreate adds them once,
     * in a fixed order.
     */
    private val searchViews = mutableListOf<View?>()
    /**
     * Set to false by search() just before it calls setText. The afterTextChanged call that
     * follows then skips one suggestion request and sets this back to true.
     */
    private var allowSuggest = true
    /**
     * Holds the trimmed text of the last submitted search. Page handlers compare the query they
     * captured with this value to find out whether their results are still the ones on screen.
     */
    private var lastQuery = ""
    private var handler: Handler? = null
    private var searchAdapter: PaginatedAdapter<T>? = null

    /**
     * Becomes true only after a search succeeds with at least one item, and goes back to false as
     * soon as a new search starts loading. Page requests and page answers are ignored while it is
     * false.
     */
    private var pagingReady: Boolean = false
    private var pageFailed: Boolean = false
    private var pagePending: Boolean = false
    private var pagingComplete: Boolean = false
    private var suggestionAdapter: SuggestionAdapter? = null

    /**
     * Logs an analytics event, then builds a handler, stores it as latestCallback and returns it.
     * A null query returns null and leaves latestCallback as it was. A successful answer with no
     * names leaves the screen unchanged.
     */
    private fun getSuggestCallback(query: String?): BrinetiaHttpResponseHandler? {
        if (query != null) {
            val c = Bundle()
            c.putString("QUERY", query)
            Analytics.logEvent("SEARCH_SUGGEST", c)

            latestCallback = object: BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    // Ignore failures from superseded requests
                    if (this !== latestCallback) {
                        return
                    }
                    showOnlySelectedView(emptyResults)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    // Ignore responses from superseded requests
                    if (this !== latestCallback) {
                        return
                    }
                    Analytics.logEvent("SEARCH_SUGGEST_SUCCESS", c)
                    val names = JSONParser.convertJSONArrayToStringArray(
                        JSONParser.parseJSONArray(response.data, "suggest"))
                    if (names.isNotEmpty()) {
                        suggestionAdapter?.updateData(names)
                        showOnlySelectedView(suggestions)
                    }
                }
            }
            return latestCallback
        }
        return null
    }

    /**
     * The loader is shown only when it is the chosen view. Each panel becomes visible only if it
     * is the same object as the chosen view, so passing loading hides all four panels. A chosen
     * list is scrolled back to its first item.
     */
    private fun showOnlySelectedView(show: View?) {
        if (show === loading) {
            loading?.show()
        } else loading?.cancel()

        for (v in searchViews) {
            if (show === v) {
                v?.visibility = View.VISIBLE
            } else v?.visibility = View.GONE
        }
        if (show is RecyclerView) {
            show.scrollToPosition(0)
        }
    }

    protected fun setSearchAdapter(searchAdapter: PaginatedAdapter<T>?) {
        this.searchAdapter = searchAdapter
    }

    protected fun setPagingComplete(pagingComplete: Boolean) {
        this.pagingComplete = pagingComplete
    }

    protected fun getHandler(): Handler? {
        return handler
    }

    protected fun isPagingComplete(): Boolean {
        return pagingComplete
    }

    protected fun getSearchAdapter(): PaginatedAdapter<T>? {
        return searchAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_top_bar)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarAction)

        searchBox = findViewById(R.id.search_box)
        searchHint = findViewById(R.id.search_hint)
        // The hint text scales between 12 and 24 dip, in steps of 1 dip, to fit its box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(searchHint!!, 12,
            24, 1, TypedValue.COMPLEX_UNIT_DIP)
        searchHint?.text = getHint()

        emptyResults = findViewById(R.id.empty_results)
        val emptyImage = findViewById<ImageView>(R.id.empty_image)
        // If the empty-state image cannot be decoded because memory runs out, the error is
        // swallowed and the image stays blank.
        try {
            emptyImage.setImageResource(getEmptyImageResource())
        } catch (ignored: OutOfMemoryError) {}
        emptyResults?.visibility = View.GONE
        (findViewById<View>(R.id.empty_text) as TextView).text = getEmptyText()

        val cornerButton = findViewById<ImageView>(R.id.corner_button)
        cornerButton.setImageResource(getResourceId(R.attr.icon_back_arrow))
        cornerButton.setOnClickListener {
            onBackPressed()
        }
        clearButton = findViewById(R.id.clear_button)
        clearButton?.setImageResource(getResourceId(R.attr.search_cancel))
        clearButton?.setOnClickListener {
            searchBox?.setText("")
            searchBox?.requestFocus()
            Keyboard.showKeyboard(this, searchBox)
        }
        searchResults = findViewById(R.id.search_results)
        suggestions = findViewById(R.id.suggestions)
        searchBackground = findViewById(R.id.background)
        (findViewById<View>(R.id.background_text) as TextView).text =
            getBackgroundText()
        searchViews.addAll(listOf(searchResults, searchBackground, suggestions, emptyResults))
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchResults?.layoutManager = linearLayoutManager
        searchResults?.itemAnimator = null
        (searchResults as PaginatedRecycler).getMoreItems = setGetMoreItems@{
            if (pagePending || !pagingReady) {
                return@setGetMoreItems
            }
            // Paging continues only when the adapter is null or holds items, so an empty result
            // list never asks for a next page. With a null adapter the loader calls do nothing,
            // but the request is still sent.
            if (searchAdapter ==  null || searchAdapter?.itemCount != 0) {
                if (isPagingComplete() || pageFailed) {
                    return@setGetMoreItems
                }
                pagePending = true
                // Adding the loader is posted, so the adapter changes after the current callback
                // returns rather than inside it.
                searchResults?.post { searchAdapter?.addLoader(getLoader()) }
                // The query is captured now, so the answer can be matched against lastQuery when
                // it arrives.
                val pageQuery = lastQuery
                search(lastQuery, true, object: BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        // A page for results that are no longer shown is dropped.
                        if (!pagingReady || pageQuery != lastQuery) {
                            return
                        }
                        searchAdapter?.removeLoader()
                        pagePending = false
                        // Once a page fails, every later getMoreItems call returns early until a
                        // successful search clears this flag.
                        pageFailed = true
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(this@SearchActivity,
                            errorDomain, errorMessage, errCode)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        // A page for results that are no longer shown is dropped.
                        if (!pagingReady || pageQuery != lastQuery) {
                            return
                        }
                        searchAdapter?.removeLoader()
                        // pagePending is cleared when the page ends. After a failed page, pageFailed
                        // stays true until a new search succeeds with results.
                        pagePending = false
                        // The raw page data goes to the subclass, which adds the new items to the
                        // adapter.
                        onPaginated(response.data)
                    }
                })
            }
        }
        val suggestionsLayoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL, false)
        suggestions?.layoutManager = suggestionsLayoutManager
        suggestionAdapter = SuggestionAdapter(this)
        suggestions?.adapter = suggestionAdapter
        loading = findViewById(R.id.search_load)
        // Created on the thread that runs onCreate, so all delayed tasks posted below run on that
        // same thread.
        handler = Handler()

        searchBox?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val now = s
                // If the text ends in a newline, the change is ignored entirely: no suggestion is
                // requested and the clear button and hint stay as they were.
                if (now.isNotEmpty()
                    &&
                    now.subSequence(now.length - 1, now.length).toString()
                        .equals("\n", ignoreCase = true)) {
                    return
                }
                if (now.isEmpty()) {
                    showOnlySelectedView(searchBackground)
                    clearButton?.visibility = View.GONE
                    searchHint?.visibility = View.VISIBLE
                    // Clearing latestCallback drops any suggestion that is still pending. The
                    // delayed task below also will not send a request, because its callback no
                    // longer matches.
                    latestCallback = null
                    return
                }
                clearButton?.visibility = View.VISIBLE
                searchHint?.visibility = View.GONE
                if (!allowSuggest) {
                    allowSuggest = true
                    return
                }
                // A new callback is built and becomes latestCallback on every change, so an older
                // suggestion answer that is still in flight is dropped at once.
                val callback = getSuggestCallback(now.toString())
                if (getHandler() != null) {
                    // This removes every pending task on the handler, not only earlier
                    // suggestions. That includes the delayed focus or keyboard tasks from onCreate
                    // and search(). For example, typing "a" and then "b" within 200 ms cancels the
                    // task for "a", so only "ab" is requested.
                    getHandler()?.removeCallbacksAndMessages(null)
                    getHandler()?.postDelayed({
                        // When the delay ends, the request is sent only if nothing has replaced
                        // this callback in the meantime, such as a submitted search or an emptied
                        // box.
                        if (callback != null && callback === latestCallback) {
                            getSuggestions(now.toString(), callback)
                        }
                    }, SUGGEST_DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Focus and the keyboard arrive after the same 200 ms delay, but the first keystroke's
        // removeCallbacksAndMessages cancels this task if it is still waiting.
        getHandler()?.postDelayed({
            searchBox?.requestFocus()
            Keyboard.showKeyboard(this, searchBox)
        }, SUGGEST_DELAY)

        searchBox?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action with non-empty text is handled here. Returning
                // false in every other case leaves the default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH &&
                    searchBox != null) {
                    val query = (searchBox?.text?.toString() ?: "")
                    if (query.isNotEmpty()) {
                        search(query)
                        return true
                    }
                }
                return false
            }
        })

        searchResults?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                searchBox?.clearFocus()
                Keyboard.hideKeyboard(this@SearchActivity)
            }
            // Returning false lets the list still receive the touch and scroll normally after the
            // keyboard is hidden.
            false
        }
    }

    /**
     * This is the public way to start a search. A query that is null, empty or only whitespace
     * returns without changing anything.
     */
    fun search(query: String?) {
        if (query == null || query.isEmpty()) {
            return
        }
        // Strips leading and trailing whitespace, so "  cat " becomes "cat". The untrimmed text is
        // still what gets written into the box below.
        val trimmed = query.replace("^\\s+|\\s+$".toRegex(), "")
        if (trimmed.isEmpty()) {
            return
        }
        allowSuggest = false
        searchBox?.setText(query)
        searchBox?.setSelection(searchBox?.text?.length ?: 0)
        clearButton?.visibility = View.VISIBLE
        getHandler()?.postDelayed({
            searchBox?.clearFocus()
            Keyboard.hideKeyboard(this@SearchActivity) }, SUGGEST_DELAY)
        // Repeating the last query, once it has loaded with results, shows them without a new
        // request. Setting latestCallback to null then drops any suggestion still pending.
        if (searchAdapter != null && trimmed == lastQuery && pagingReady) {
            showOnlySelectedView(if (searchAdapter?.itemCount ?: 0 > 0)
                searchResults else emptyResults)
            latestCallback = null
            return
        }
        // Resetting pagingReady stops scroll-triggered paging and makes page answers from the
        // previous query drop themselves.
        showOnlySelectedView(loading)
        pagingReady = false
        val c = Bundle()
        c.putString("QUERY", trimmed)
        Analytics.logEvent("_QUERY", c, this)
        val callback = object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // The error dialog appears for every failed search, even one that has been
                // replaced. Only the current request switches the screen to the empty panel.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@SearchActivity, errorDomain,
                    errorMessage, errCode)
                if (this === latestCallback) {
                    showOnlySelectedView(emptyResults)
                }
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                // Ignore responses from superseded requests
                if (this !== latestCallback) {
                    return
                }
                // The subclass handles the data before the adapter is attached, so the list is set
                // up with its first page already in place.
                onSearched(response.data)
                searchResults?.adapter = searchAdapter
                Analytics.logEvent("_SUCCESS", c, this@SearchActivity)
                // When there are no results, the empty panel is shown and pagingReady stays false,
                // so no page is ever requested for this query.
                if (searchAdapter?.itemCount ?: 0 > 0) {
                    showOnlySelectedView(searchResults)
                    pagingReady = true
                    pageFailed = false
                    pagePending = false
                }
                else showOnlySelectedView(emptyResults)
            }
        }
        lastQuery = trimmed
        // latestCallback is set before the request is made. A handler is only ignored if a newer
        // one replaced it before its response arrived.
        latestCallback = callback
        search(trimmed, false, callback)
    }

    companion object {
        /**
         * The same 200 ms delay is used to debounce suggestions and to delay the focus and
         * keyboard changes.
         */
        private const val SUGGEST_DELAY = 200L
    }

    abstract fun onPaginated(data: JSONObject)
    /**
     * paginated is false for the first page from search() and true for the later pages requested
     * by getMoreItems. Screen state changes only when the given callback is invoked.
     */
    abstract fun search(query: String, paginated: Boolean, callback: BrinetiaHttpResponseHandler)
    abstract fun getSuggestions(query: String, callback: BrinetiaHttpResponseHandler)
    abstract fun getHint(): String
    abstract fun getEmptyImageResource(): Int
    abstract fun getEmptyText(): String
    abstract fun getBackgroundText(): String
    abstract fun onSearched(data: JSONObject)
    /**
     * Returns the placeholder item that is added to the end of the list while a page loads, and
     * removed when that page succeeds or fails.
     */
    abstract fun getLoader(): T
}
