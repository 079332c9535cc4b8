package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.abstracts.BaseSearchActivity
import com.brinetia.brinetia.viewModel.viewModels.bonus.BonusViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList
import unnamed.ApiClient
import unnamed.ContestUserList
import com.brinetia.brinetia.model.models.user.User as InviteInfo
import androidx.annotation.Keep
import unnamed.ResultCallback4
import unnamed.SearchRequestBuilder
import unnamed.StringUtils2
import unnamed.UserSearchAdapter

@Keep
class UserSearchActivity : BaseSearchActivity<InviteInfo>() {
    override fun requestResults(
        searchQuery: String,
        callback: ResultCallback4
    ) {
        val url = SearchRequestBuilder(this@UserSearchActivity)
        val params = RequestParams2()
        params.add("query", searchQuery)
        params.add("suggestType", "user")
        ApiClient.request("suggest", url.getUrl(), params, callback)
    }

    override fun onResultsLoaded(json: JSONObject) {
        val users = parseSearchResults(json)
        // 12 matches the userSize sent in fetchResults, so a page with fewer than 12 users sets
        // awaitingResults to true.
        awaitingResults = users.size < 12
        (resultsData as? ContestUserList)?.addMissingUsers(users)
    }

    lateinit var inviteButton: PressableButton
    private val viewModel by viewModels<BonusViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This class never sets a layout, so this lookup relies on super.onCreate having done it.
        // inviteButton is lateinit, and onResume reads it.
        inviteButton = findViewById(R.id.invite_button)
        viewModel.bonusData().observe(this, Observer(SearchQueryHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        inviteButton.postState(true)
        (resultsData as? ContestUserList)?.syncUsers()
        viewModel.load(this)
    }

    override fun onSuggestionsLoaded(json: JSONObject) {
        val users = parseSearchResults(json)
        awaitingResults = users.size < 12
        // Suggestions replace resultsData with a fresh list each time, while onResultsLoaded adds
        // to the existing list through addMissingUsers.
        resultsData = ContestUserList(2, R.attr.colorBackground)
        (resultsData as ContestUserList).addMissingUsers(users)
    }

    override fun fetchResults(
        searchQuery: String,
        refresh: Boolean,
        callback: ResultCallback4
    ) {
        // With refresh, the next page starts at the current item count, e.g. 24 loaded items gives
        // userStartIndex 24. Without refresh, or with no resultsData, it starts at 0.
        val offset: Int = if (refresh) resultsData?.itemCount ?: 0 else 0
        val url = SearchRequestBuilder(this@UserSearchActivity)
        val params: RequestParams2 = StringUtils2.paramsOf("query", searchQuery)
        params.add("userSize", 12.toString())
        params.add("userStartIndex", offset.toString())
        ApiClient.request("search/users", url.getUrl(), params, callback)
    }

    override fun getBackgroundText(): String {
        return this.getString(R.string.search_users_background)
    }

    override fun loadEmptyImage() {}

    override fun getEmptyText(): String {
        return this.getString(R.string.search_empty)
    }

    override fun getHintText(): String {
        return this.getString(R.string.search_hint_people)
    }

    override fun getResultsAdapter(): UserSearchAdapter {
        return UserSearchAdapter()
    }

    companion object {
        /**
         * Reads users.hit[i].fields. Any JSONException ends parsing and returns what was collected
         * so far: a missing "users" gives an empty list, and a bad hit drops it and every later
         * hit.
         */
        fun parseSearchResults(obj: JSONObject): LinkedList<InviteInfo> {
            val newData: LinkedList<InviteInfo> = LinkedList()
            try {
                val users = obj.getJSONObject("users").getJSONArray("hit")
                for (i in 0 until users.length()) {
                    val fields = users.getJSONObject(i).getJSONObject("fields")
                    newData.add(InviteInfo(fields))
                }
            } catch (ignored: JSONException) {
            }
            return newData
        }
    }
}
