package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.ChatSearchApi
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.abstracts.SearchActivity
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList
import com.brinetia.brinetia.recycler.adapter.user.UserListAdapter
import com.brinetia.brinetia.model.models.user.User
import androidx.annotation.Keep
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler

@Keep
class UserSearchActivity : SearchActivity<User>() {
    override fun getSuggestions(
        searchQuery: String,
        callback: BrinetiaHttpResponseHandler
    ) {
        ChatSearchApi(this@UserSearchActivity).getUserSuggestions(searchQuery, callback)
    }

    override fun onPaginated(json: JSONObject) {
        val users = parseSearchResults(json)
        // 12 matches the userSize sent in fetchResults, so a page with fewer than 12 users sets
        // pagingComplete to true.
        pagingComplete = users.size < 12
        (searchAdapter as? UserListAdapter)?.addUsers(users)
    }

    lateinit var inviteButton: PressableButton
    internal val viewModel by viewModels<InviteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This class never sets a layout, so this lookup relies on super.onCreate having done it.
        // inviteButton is lateinit, and onResume reads it.
        inviteButton = findViewById(R.id.invite_button)
        viewModel.mistlink.observe(this, Observer(SearchQueryHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        inviteButton.postState(true)
        (searchAdapter as? UserListAdapter)?.checkUsers()
        viewModel.generateMistlink(this)
    }

    override fun onSearched(json: JSONObject) {
        val users = parseSearchResults(json)
        pagingComplete = users.size < 12
        // A search replaces searchAdapter with a fresh list each time, while onPaginated adds
        // to the existing list through addUsers.
        searchAdapter = UserListAdapter(2, R.attr.colorBackground)
        (searchAdapter as UserListAdapter).addUsers(users)
    }

    override fun search(
        searchQuery: String,
        refresh: Boolean,
        callback: BrinetiaHttpResponseHandler
    ) {
        // With refresh, the next page starts at the current item count, e.g. 24 loaded items gives
        // userStartIndex 24. Without refresh, or with no searchAdapter, it starts at 0.
        val offset: Int = if (refresh) searchAdapter?.itemCount ?: 0 else 0
        ChatSearchApi(this@UserSearchActivity).searchUsers(searchQuery, 12, offset, callback)
    }

    override val backgroundText: String
        get() = this.getString(R.string.search_users_background)

    override val emptyImageResource: Int
        get() = R.drawable.no_results_bear

    override val emptyText: String
        get() = this.getString(R.string.search_empty)

    override val hint: String
        get() = this.getString(R.string.search_hint_people)

    /** The row shown at the end of the results while a further page loads. */
    override val loader: User
        get() = object : User() { override val isLoader = true }

    companion object {
        /**
         * Reads users.hit[i].fields. Any JSONException ends parsing and returns what was collected
         * so far: a missing "users" gives an empty list, and a bad hit drops it and every later
         * hit.
         */
        fun parseSearchResults(obj: JSONObject): LinkedList<User> {
            val newData: LinkedList<User> = LinkedList()
            try {
                val users = obj.getJSONObject("users").getJSONArray("hit")
                for (i in 0 until users.length()) {
                    val fields = users.getJSONObject(i).getJSONObject("fields")
                    newData.add(User(fields))
                }
            } catch (ignored: JSONException) {
            }
            return newData
        }
    }
}
