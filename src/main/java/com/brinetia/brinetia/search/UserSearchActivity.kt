/*
 * Supplies the user-specific parts of a generic search screen: the hint, empty-state and
 * background text, a loader placeholder row, and the network calls for suggestions and searches. A
 * new search builds a fresh UserListAdapter and fills it with users parsed from the response.
 * Pagination instead appends to the existing adapter, using the adapter's item count as the cursor
 * for the next page. Paging is marked complete once a page returns fewer than USER_RESULT_SIZE
 * users. The invite button is set up in onCreate only when both a handler and the button view
 * exist.
 */
package com.brinetia.brinetia.search

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.profile.UserListAdapter
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.views.pressableviews.PressableButton
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserSearchActivity : SearchActivity<User>() {

    companion object {

        /**
         * Page size sent to the server and also used to detect the last page: a page that returns
         * fewer users, for example 7 of 12, ends paging.
         */
        private const val USER_RESULT_SIZE = 12

    }

    private var inviteButton: PressableButton? = null

    override fun getHint(): String {
        return this.getString(R.string.search_hint_people)
    }

    override fun getEmptyImageResource(): Int {
        return R.drawable.no_results_bear
    }

    override fun getEmptyText(): String {
        return this.getString(R.string.search_empty)
    }

    override fun getBackgroundText(): String {
        return this.getString(R.string.search_users_background)
    }

    /**
     * Returns an anonymous User subclass whose isLoader is true, so the list can tell the
     * placeholder row apart from real results.
     */
    override fun getLoader(): User {
        return object : User() {
            override fun isLoader(): Boolean {
                return true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.inviteButton = this.findViewById(R.id.invite_button)
        this.getHandler()?.let { handler ->
            this.inviteButton?.let { inviteButton ->
                InviteHelper.setUpInviteButton(this, inviteButton, handler)

                this.inviteButton?.setMainString(this.getString(R.string.search_invite))

                this.inviteButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads users.hit[i].fields for each hit in order. If any key is missing, the JSONException is
     * swallowed and the users parsed so far are returned. A malformed response therefore gives a
     * shorter or empty list, which then also marks paging complete.
     */
    private fun parseUserList(data: JSONObject): List<User> {
        val users = LinkedList<User>()
        try {
            val hits: JSONArray = data.getJSONObject("users")
                .getJSONArray("hit")
            val len = hits.length()
            for (i in 0 until len) {
                val user = User(hits.getJSONObject(i).getJSONObject("fields"))
                users.add(user)
            }
        } catch (ignored: JSONException) {}
        return users
    }

    override fun onResume() {
        super.onResume()

        // Clears the invite button's loading state each time the screen resumes.
        this.inviteButton?.removeLoad(true)
        // Only a UserListAdapter gets checkUsers here; any other adapter is left alone.
        if(this.getSearchAdapter() is UserListAdapter) {
            (this.getSearchAdapter() as UserListAdapter).checkUsers()
        }
    }

    override fun getSuggestions(query: String, callback: BrinetiaHttpResponseHandler) {
        CommunicationManager.getInstance().getUserSuggestions(this, query, callback)
    }

    override fun search(query: String, paginated: Boolean, callback: BrinetiaHttpResponseHandler) {
        // For a paginated request the cursor is the number of rows already in the adapter, so it
        // is 24 after two full pages. A new search, or a missing adapter, starts at 0.
        val cursor: Int = if (paginated) this.getSearchAdapter()?.itemCount ?: 0 else 0
        CommunicationManager.getInstance()
                .searchUsers(this, query, USER_RESULT_SIZE, cursor, callback)
    }

    override fun onSearched(data: JSONObject) {
        val users = this.parseUserList(data)
        this.setPagingComplete(users.size < USER_RESULT_SIZE)
        // A new search replaces the adapter instead of clearing it, so earlier results are dropped
        // before the first page is added.
        this.setSearchAdapter(UserListAdapter(
                    2, R.attr.colorBackground))
        if(this.getSearchAdapter() is UserListAdapter) {
            (this.getSearchAdapter() as UserListAdapter).addUsers(users)
        }
    }

    override fun onPaginated(data: JSONObject) {
        val users = this.parseUserList(data)
        this.setPagingComplete(users.size < USER_RESULT_SIZE)
        if(this.getSearchAdapter() is UserListAdapter) {
            (this.getSearchAdapter() as UserListAdapter).addUsers(users)
        }
    }

}
