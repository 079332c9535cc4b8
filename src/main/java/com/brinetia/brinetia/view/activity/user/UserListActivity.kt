/*
 * Shows a user's following or followers list. onCreate reads the title, empty-state image,
 * direction flag and uid from the intent. It then wires a PaginatedRecycler to a UserListAdapter,
 * hides the empty-state views, starts the loader and asks SocialApi for the first page with a
 * FollowListCallback. parseUsers turns a JSON array into User objects, and onResume has the
 * adapter run checkUsers each time the screen returns.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import org.json.JSONArray
import com.brinetia.brinetia.recycler.adapter.user.UserListAdapter
import com.brinetia.brinetia.model.models.user.User
import unnamed.JsonUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.api.apis.user.SocialApi

@Keep
class UserListActivity : BaseActivity() {
    var searchLoader: LoaderView? = null
    var userList: PaginatedRecycler? = null
    var loading = false
    var hasMore = false
    var friendButton: PressableButton? = null
    var emptyChatText: BrinetiaTextView? = null
    var isFollowing = false
    var emptyChatImage: ImageView? = null
    /**
     * Built at construction with this activity, so it already exists when onCreate sends the
     * request.
     */
    val userRepository = SocialApi(this)
    var uid = ""
    /**
     * Created with the field, so onResume can call checkUsers even when onCreate returned early.
     */
    var userAdapter: UserListAdapter = UserListAdapter(2, R.attr.colorBackground)

    override fun onBackPressed() {
        // Plays slide_to_bottom on this screen as it leaves, with no animation for the screen
        // beneath.
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_users)
        val title: TextView = findViewById<View>(R.id.title) as TextView
        //Title
        title.text = intent.getStringExtra(KEY_TITLE)
        (findViewById<View>(R.id.empty_chat_image) as ImageView).setImageResource(intent.getIntExtra(KEY_FOLLOWING_IMG, R.drawable.no_followers_bear))
        //Back Arrow
        findViewById<View>(R.id.backArrow).setOnClickListener(
            View.OnClickListener { onBackPressed() }
        )
        isFollowing = intent.getBooleanExtra(KEY_IS_FOLLOWING, true)
        // Without a uid extra, onCreate stops here after setting the title, empty image and back
        // arrow. The list, buttons and loader are never wired and no request is made.
        uid = intent.getStringExtra(USER_UID) ?: return
        userList = findViewById<View>(R.id.user_list) as PaginatedRecycler?
        userList?.layoutManager = LinearLayoutManager(this)
        // With itemAnimator null, rows change without the default item animations.
        userList?.itemAnimator = null
        userList?.adapter = userAdapter
        friendButton = findViewById<View>(R.id.friend_button) as PressableButton?
        friendButton?.setMainString(getString(R.string.find_people))
        emptyChatText = findViewById<View>(R.id.empty_chat_text) as BrinetiaTextView?
        emptyChatImage = findViewById<View>(R.id.empty_chat_image) as ImageView?
        searchLoader = findViewById<View>(R.id.search_load) as LoaderView?
        friendButton?.setOnClickListener { startActivity(android.content.Intent(this, UserSearchActivity::class.java)); overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing) }
        // The empty-state views start hidden and the loader is scheduled while the first request
        // is in flight.
        friendButton?.visibility = View.GONE
        emptyChatText?.visibility = View.GONE
        emptyChatImage?.visibility = View.GONE
        searchLoader?.scheduleShow()
        val callback = FollowListCallback(this)
        // isFollowing defaults to true, so an intent without that extra loads following rather
        // than followers. Both calls get the uid, the current time in milliseconds and the same
        // callback.
        if (isFollowing) userRepository.getFollowing(uid, System.currentTimeMillis(), callback) else userRepository.getFollowers(
            uid,
            System.currentTimeMillis(),
            callback
        )
    }


    override fun onResume() {
        super.onResume()
        userAdapter.checkUsers()
    }

    fun parseUsers(json: JSONArray): List<User> {
        val length = json.length()
        val users: MutableList<User> = ArrayList()
        for (i in 0 until length) {
            // Entries for which optJsonObjectAt gives null are skipped, so the list can be shorter
            // than the array: three entries with one null result give two users.
            val obj = JsonUtils.optJsonObjectAt(json, i) ?: continue
            users.add(User(obj))
        }
        return users
    }

    /**
     * These are the intent extra names read in onCreate, and callers must put their values under
     * the same strings.
     */
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_IS_FOLLOWING = "isFollowing"
        private const val KEY_FOLLOWING_IMG = "follow_image"
        private const val USER_UID = "uid"
    }
}
