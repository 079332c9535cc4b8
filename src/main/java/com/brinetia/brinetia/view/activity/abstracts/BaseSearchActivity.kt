/*
 * Generic search screen for result items of type T, built from activity_search, whose subclasses
 * supply the texts, empty image, adapter and the fetching itself. search() trims the query, shows
 * the loader and calls fetchResults with a SearchResultsCallback. The paginated list asks for
 * further pages through fetchResults with a LoadMoreCallback, reusing lastQuery. showView switches
 * the loader and the four panels in allViews so only one is visible. The state flags and views are
 * public JVM fields, reachable from the helper objects that receive this activity.
 */
package com.brinetia.brinetia.view.activity.abstracts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.recycler.adapter.user.SuggestionAdapter
import org.json.JSONObject
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.LoadMoreCallback
import unnamed.ResultsAdapter
import unnamed.ResultsCallback
import unnamed.SearchEditorActionListener
import unnamed.SearchResultItem
import unnamed.SearchResults
import unnamed.SearchResultsCallback
import unnamed.SearchRunnable
import com.brinetia.brinetia.viewModel.viewModels.game.SearchTextWatcher
import unnamed.SearchTouchListener
import unnamed.createBundle
import unnamed.getThemeResource
import unnamed.setStatusBarAction

@Keep
abstract class BaseSearchActivity<T : SearchResultItem> : BaseActivity() {

    @JvmField var searchBox: EditText? = null
    @JvmField var clearButton: ImageView? = null
    @JvmField var searchHint: TextView? = null
    @JvmField var searchResults: RecyclerView? = null
    @JvmField var searchLoader: LoaderView? = null
    @JvmField var backgroundView: ViewGroup? = null
    @JvmField var suggestionsView: RecyclerView? = null
    @JvmField var suggestionAdapter: SuggestionAdapter? = null
    @JvmField var emptyResults: ViewGroup? = null

    /**
     * Built on the main looper, so the delayed SearchRunnable posts run on the UI thread.
     */
    @JvmField var handler: Handler? = null
    @JvmField var showingSuggestions = true
    @JvmField var awaitingResults = false
    @JvmField var loadingFirstPage = false
    @JvmField var loadingMore = false
    @JvmField var hasMorePages = false
    /**
     * Trimmed text of the last query sent; load-more fetches reuse it, and search() compares
     * against it to reuse stored results.
     */
    @JvmField var lastQuery = ""
    /**
     * Assigned once a first-page fetch starts; search() reuses stored results only while this is
     * null.
     */
    @JvmField var pendingCallback: ResultsCallback? = null
    @JvmField var resultsData: SearchResults<*, *>? = null
    /**
     * Panels that showView toggles; the loader is not in it and is handled separately.
     */
    @JvmField var allViews = ArrayList<ViewGroup?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)
        setStatusBarAction(this, R.attr.colorStatusBarAction)

        searchBox = findViewById(R.id.search_box)
        searchHint = findViewById(R.id.search_hint)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            searchHint!!, 12, 24, 1, TypedValue.COMPLEX_UNIT_DIP
        )
        searchHint?.text = getHintText()

        emptyResults = findViewById(R.id.empty_results)
        val emptyBear = findViewById<ImageView>(R.id.empty_image)
        // If loadEmptyImage throws OutOfMemoryError, setImageResource is skipped too and the view
        // keeps no image.
        try {
            loadEmptyImage()
            emptyBear.setImageResource(R.drawable.no_results_bear)
        } catch (e: OutOfMemoryError) {
            // the image is skipped when memory runs out
        }
        emptyResults?.visibility = View.GONE
        val emptyText = findViewById<TextView>(R.id.empty_text)
        emptyText.text = getEmptyText()

        val backButton = findViewById<ImageView>(R.id.corner_button)
        backButton.setImageResource(getThemeResource(R.attr.icon_back_arrow, this))
        backButton.setOnClickListener { v: View? -> finish() }

        clearButton = findViewById(R.id.clear_button)
        clearButton?.setImageResource(getThemeResource(R.attr.search_cancel, this))
        clearButton?.setOnClickListener { v: View? -> searchBox?.setText("") }

        searchResults = findViewById<RecyclerView>(R.id.search_results)
        suggestionsView = findViewById<RecyclerView>(R.id.suggestions)
        backgroundView = findViewById<ViewGroup>(R.id.background)
        val bgText = findViewById<TextView>(R.id.background_text)
        bgText.text = getBackgroundText()

        // Views missing from the layout enter as null and are passed over by the safe calls in
        // showView.
        allViews.addAll(listOf(searchResults, backgroundView, suggestionsView, emptyResults))

        val resultsLayoutManager = LinearLayoutManager(this)
        searchResults?.layoutManager = resultsLayoutManager
        searchResults?.itemAnimator = null
        (searchResults as PaginatedRecycler).getMoreItems = setGetMoreItems@{
            // A page request starts only if no page load is running, more pages are reported, the
            // last results were not empty, and neither a first page nor other results are awaited.
            if (loadingMore) {
                return@setGetMoreItems
            }
            if (!hasMorePages) {
                return@setGetMoreItems
            }

            // nothing more to load when the last search found no results
            if (resultsData != null && resultsData!!.count() == 0) {
                return@setGetMoreItems
            }

            if (loadingFirstPage || awaitingResults) {
                return@setGetMoreItems
            }

            // Set before the fetch, so further scroll triggers return at the first check while
            // this page is loading.
            loadingMore = true
            searchResults?.post(SearchRunnable(this, 0))

            val loadMoreCallback = LoadMoreCallback(this)
            fetchResults(lastQuery, true, loadMoreCallback)
        }

        val suggestionLayoutManager = LinearLayoutManager(this)
        suggestionsView?.layoutManager = suggestionLayoutManager
        // Passing search lets the suggestion adapter start a search with a string.
        suggestionAdapter = SuggestionAdapter(this::search)
        suggestionsView?.adapter = suggestionAdapter

        searchLoader = findViewById<LoaderView>(R.id.search_load)
        handler = Handler(Looper.getMainLooper())

        // The watcher receives this activity, so it can reach the flags and views above.
        searchBox?.addTextChangedListener(SearchTextWatcher(this))

        // Posted once, SEARCH_DELAY_MS after creation, on the main looper.
        handler?.postDelayed(SearchRunnable(this, 2), SEARCH_DELAY_MS)
        searchBox?.setOnEditorActionListener(SearchEditorActionListener(this))
        val touchListener = SearchTouchListener(this)
        searchResults?.setOnTouchListener(touchListener)
    }

    /**
     * Empty or whitespace-only queries return at once. Otherwise the trimmed text is logged,
     * stored and fetched while the box shows the text as given; for "  cats " the box shows "
     * cats " and the request uses "cats".
     */
    fun search(query: String) {
        if (query.isEmpty()) return

        // check if query contains at least one non-space character
        val cleaned = query.replace("^\\s+|\\s+$".toRegex(), "")
        if (cleaned.isEmpty()) return

        showingSuggestions = false
        // setText fires the text watcher synchronously, and it already sees showingSuggestions as
        // false.
        searchBox?.setText(query)
        searchBox?.let { it.setSelection(it.text?.length ?: 0) }
        clearButton?.visibility = View.VISIBLE

        // Posted even when the stored results are reused below.
        handler?.postDelayed(SearchRunnable(this, 1), SEARCH_DELAY_MS)

        // Repeating the last query with no request pending reuses the stored results without a new
        // request: the list when it has items, otherwise the empty view.
        if (resultsData != null && cleaned == lastQuery && pendingCallback == null) {
            val target = if ((resultsData?.count() ?: 0) > 0) searchResults else emptyResults
            showView(target)
            pendingCallback = null
            return
        }

        showView(searchLoader)
        // Cleared so the list cannot request a next page of the old query while the new first page
        // loads.
        hasMorePages = false

        val bundle = createBundle("QUERY", cleaned)
        Analytics.logEvent("_QUERY", bundle, this)
        val searchCallback = SearchResultsCallback(this, bundle)
        // Updated before the fetch, so later page requests use the new query; pendingCallback is
        // assigned only after fetchResults returns.
        lastQuery = cleaned
        fetchResults(cleaned, false, searchCallback)
        pendingCallback = searchCallback
    }

    /**
     * isLoadMore is true for page requests from the list and false for a new query from search().
     */
    abstract fun fetchResults(query: String, isLoadMore: Boolean, callback: ResultsCallback)

    abstract fun requestResults(query: String?, callback: ResultsCallback)

    abstract fun onResultsLoaded(json: JSONObject)

    abstract fun onSuggestionsLoaded(json: JSONObject)

    /**
     * Only the panel identical to target stays visible and the loader shows only when it is the
     * target; showView(searchResults) hides the other three panels and the loader, then scrolls
     * the list to position 0. Passing the loader hides all four panels.
     */
    fun showView(target: View?) {
        if (target == searchLoader) {
            searchLoader?.show()
        } else {
            searchLoader?.hide()
        }

        for (view in allViews) {
            if (target === view) {
                view?.visibility = View.VISIBLE
            } else {
                view?.visibility = View.GONE
            }
        }
        if (target is RecyclerView) {
            target.scrollToPosition(0)
        }
    }

    abstract fun getEmptyText(): String?

    abstract fun getHintText(): String?

    abstract fun getBackgroundText(): String?

    abstract fun loadEmptyImage()

    /**
     * Subclasses supply the adapter that binds items of type T.
     */
    abstract fun getResultsAdapter(): ResultsAdapter<T?>?

    companion object {
        // Delay in milliseconds for the runnables posted from onCreate and search.
        private const val SEARCH_DELAY_MS: Long = 200
    }

    @Deprecated("Deprecated in Java")
    public final override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_top_bar)
    }
}
