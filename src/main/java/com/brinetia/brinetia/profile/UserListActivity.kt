/*
 * Shows either the following or the followers list for one uid, chosen by intent extras, in a
 * paginated recycler backed by a UserListAdapter. onCreate wires the views and calls
 * populateUsers, which fetches the first page stamped with the current time. setUpAdapter then
 * either shows the empty state or adds the users and installs a getMoreItems callback; that
 * callback requests further pages using the adapter's smallest follow stamp as the cursor.
 * isRequesting and maxReturned are shared between the callback and its response handlers, so
 * requests do not overlap and paging stops after a short page. onResume re-syncs the follow flags
 * of the rows already shown.
 */
package com.brinetia.brinetia.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.search.UserSearchActivity
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.pressableviews.PressableButton

import org.json.JSONArray

class UserListActivity : BrinetiaActivity() {

    private var recyclerView: PaginatedRecycler? = null
    /**
     * A single adapter of type ADAPTER_TYPE_OTHER is kept for the life of the screen; every page
     * is appended to it.
     */
    private var adapter = UserListAdapter(UserListAdapter.ADAPTER_TYPE_OTHER, R.attr.colorBackground)
    private var uid = ""
    /**
     * True from the moment a page request is sent until its handler finishes, whether it succeeds
     * or fails; getMoreItems returns early while it is set.
     */
    private var isRequesting = false
    /**
     * Once set, getMoreItems never sends another request for this screen.
     */
    private var maxReturned = false
    private var loader: LoaderView? = null
    private var findFriends: PressableButton? = null
    private var isFollowingList = false
    private var noUsersMessages: BrinetiaTextView? = null
    private var noFriendsImage: ImageView? = null
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_UID = "uid"
        const val EXTRA_IMAGE = "follow_image"
        const val EXTRA_FOLLOWING = "isFollowing"
        /**
         * A page shorter than this is taken as the last one: 12 users ends paging, while exactly
         * 30 keeps it on.
         */
        const val MIN_FETCH_THRESHOLD = 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_users)

        findViewById<TextView>(R.id.title).text = intent.getStringExtra(EXTRA_TITLE)
        // Uses the no_followers_bear drawable when the caller passes no image extra.
        findViewById<ImageView>(R.id.empty_chat_image).setImageResource(intent.getIntExtra(EXTRA_IMAGE, R.drawable.no_followers_bear))

        findViewById<View>(R.id.backArrow).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
        }

        // When the extra is absent the screen loads the following list.
        isFollowingList = intent.getBooleanExtra(EXTRA_FOLLOWING, true)

        // The uid extra is required; the !! throws if it is missing.
        uid = intent.getStringExtra(EXTRA_UID)!!
        recyclerView = findViewById(R.id.user_list)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@UserListActivity, LinearLayoutManager.VERTICAL, false)
            // With no item animator, the notifyItemChanged calls made by checkUsers redraw rows
            // without animation.
            itemAnimator = null
            adapter = this@UserListActivity.adapter
        }

        findFriends = findViewById(R.id.friend_button)
        findFriends?.setMainString(getString(R.string.find_people))

        noUsersMessages = findViewById(R.id.empty_chat_text)
        noFriendsImage = findViewById(R.id.empty_chat_image)

        loader = findViewById(R.id.search_load)

        findFriends?.setOnClickListener {
            startActivity(Intent(it.context, UserSearchActivity::class.java))
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }

        // The empty-state views stay hidden until the first response proves the list is empty.
        hideFindFriends()
        populateUsers()
    }

    private fun hideFindFriends() {
        findFriends?.visibility = View.GONE
        noUsersMessages?.visibility = View.GONE
        noFriendsImage?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Copies the current local follow flags into the rows, so that changes made since the list
        // was last shown are reflected in it.
        adapter.checkUsers()
    }

    private fun populateUsers() {
        loader?.show()
        val responseHandler = object : BrinetiaHttpResponseHandler() {
            override fun onFailure(
                errorDomain: String,
                errorMessage: String,
                errCode: Int
            ) {
                loader?.cancel()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@UserListActivity, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = response.getData()
                // The users array sits under "following" or "followers" in the response, depending
                // on which list this screen shows.
                val jsonArray  = JSONParser.parseJSONArray(data, if (isFollowingList) "following" else "followers")
                val userList = createListOfUsers(jsonArray)
                setUpAdapter(userList)
            }
        }

        val isFollowing = isFollowingList
        val instance = CommunicationManager.getInstance()
        val uid = uid
        // The first page uses the current time as its stamp; later pages use the adapter's oldest
        // follow stamp instead.
        val currentTime = System.currentTimeMillis()
        if (isFollowing)
            instance.getFollowing(this, uid, currentTime, responseHandler)
        else
            instance.getFollowers(this, uid, currentTime, responseHandler)
    }

    /**
     * Handles only the first page; every later page is handled by the handler inside getMoreItems.
     */
    private fun setUpAdapter(userList: List<User>) {
        loader?.cancel()
        if (userList.isEmpty()) {
            showFindFriends()
            return
        }

        // For example, a first page of 18 users sets maxReturned, so the recycler never asks for
        // more.
        if (userList.size < MIN_FETCH_THRESHOLD && userList.isNotEmpty()) {
            maxReturned = true
        }

        adapter.addUsers(userList)
        // The recycler invokes this callback to load the next page; the guards below drop the call
        // while a request is in flight or after the last page.
        recyclerView?.getMoreItems = setGetMoreItems@{
            if (isRequesting) return@setGetMoreItems

            if (userList.isEmpty())
                return@setGetMoreItems

            if (maxReturned)
                return@setGetMoreItems

            isRequesting = true
            // A placeholder User whose isLoader returns true, which the adapter renders as a
            // LoaderHolder row.
            adapter.addLoader(object : User(){
                override fun isLoader(): Boolean {
                    return true
                }
            })
            val responseHandler = object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(this@UserListActivity, errorDomain, errorMessage, errCode)
                    adapter.removeLoader()
                    // maxReturned is left unchanged, so a later scroll can retry the same page.
                    isRequesting = false
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    val data = response.getData()
                    val jsonArray  = JSONParser.parseJSONArray(data, if (isFollowingList) "following" else "followers")
                    val usersFromServer = createListOfUsers(jsonArray)

                    // addUsers counts only users not already listed, so a full page can still end
                    // paging: 30 returned with 5 already shown gives 25, which is below 30.
                    if (adapter.addUsers(usersFromServer) < MIN_FETCH_THRESHOLD) {
                        maxReturned = true
                        adapter.addFindFriendsButton()
                    }
                    adapter.removeLoader()
                    // Cleared last, so the next scroll-triggered call is allowed to send a
                    // request.
                    isRequesting = false
                }
            }

            val isFollowing = isFollowingList
            val instance = CommunicationManager.getInstance()
            val uid = uid
            // The cursor is the smallest follow stamp currently in the adapter.
            val stamp = adapter.getPagingStamp()
            if (isFollowing)
                instance.getFollowing(this, uid, stamp, responseHandler)
            else
                instance.getFollowers(this, uid, stamp, responseHandler)
        }
    }

    private fun showFindFriends() {
        findFriends?.visibility = View.VISIBLE
        noUsersMessages?.visibility = View.VISIBLE
        noFriendsImage?.visibility = View.VISIBLE
    }

    /**
     * Entries for which parseJSONObject returns null are skipped, so the result can be shorter
     * than the array; an empty array yields an empty list, which leads to the empty state.
     */
    fun createListOfUsers(data: JSONArray): List<User> {
        val size = data.length()

        return mutableListOf<User>().apply {
            for (i in 0 until size) {
                JSONParser.parseJSONObject(data, i)?.let {
                    add(User(it))
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the same exit animation as the back arrow.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }
}
