/*
 * Handles the reply to a suggestion request for a BaseSearchActivity. On success it logs
 * SEARCH_SUGGEST_SUCCESS, reads the suggest array from the response data and, when that array has
 * entries, gives them to suggestionAdapter and shows suggestionsView. On failure it shows
 * emptyResults.
 */
package unnamed

import android.os.Bundle
import com.brinetia.brinetia.view.activity.abstracts.BaseSearchActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class SearchSuggestCallback(
    @JvmField val activity: BaseSearchActivity,
    @JvmField val extras: Bundle,
) : BrinetiaHttpResponseHandler() {
    /**
     * Like onSuccess, only the activity's current callback changes the view.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        // The base handler runs even for a stale callback, because the pendingCallback check comes
        // after it.
        super.onFailure(errorDomain, errorMessage, code)
        if (this != activity.pendingCallback) return
        activity.showView(activity.emptyResults)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        // Ignore responses for callbacks that are no longer the activity's current one
        if (this != activity.pendingCallback) return
        // The event is logged after the staleness check, so superseded replies are not counted.
        Analytics.logEvent("SEARCH_SUGGEST_SUCCESS", extras)
        val suggestionsArray = JsonUtils.getJsonArray("suggest", response.data)
        val suggestions = JsonUtils.parseStringList(suggestionsArray)
        // An empty list changes no view, unlike a failure.
        if (suggestions.isNotEmpty()) {
            activity.suggestionAdapter.suggestions = suggestions
            activity.suggestionAdapter.l()
            activity.showView(activity.suggestionsView)
        }
    }
}
