/*
 * Backs a paginated RecyclerView of users in which each row is a loader row, a find-people button
 * that opens search, or a user entry with an avatar, a level and a follow toggle. Items arrive
 * through the constructor or setUsers and are handed to the parent PaginatedAdapter's setItems.
 * getItemViewType picks the row kind from isLoader, and onBindViewHolder fills the row. Tapping
 * the follow button sends an add or remove follower request, with unfollow going through a
 * confirmation dialog first. On success the item's weFollow flag and the local user's nfg count
 * change, and the button is restyled through setFollowToFollow or setFollowToUnfollow, but only if
 * the recycled holder still shows the same user.
 */
package com.brinetia.shared.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.ChatFeedManager
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.dialogs.base.SimpleDialog
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.pagination.LoaderHolder
import com.brinetia.shared.pagination.PaginatedAdapter
import com.brinetia.shared.profile.Profile
import com.brinetia.shared.search.SearchActivity
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.FollowingAndBlockManager
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.views.recyclerviews.UserListObject
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

class UserListAdapter(mItems: List<UserListObject>, val activity: Activity) : PaginatedAdapter<UserListObject>(R.color.colorBackground) {

    companion object {

        /**
         * View type codes returned by getItemViewType and turned back into holders by
         * onCreateViewHolder, where any value other than LOADER_TYPE builds a user row.
         */
        private const val LOADER_TYPE = 0
        private const val USER_REQUEST_TYPE = 1

    }

    init {
        // Copies the caller's list into a new mutable list, so later changes made by the adapter
        // never touch the list that was passed in.
        setItems(mItems.toMutableList())
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position count as a user row instead of throwing;
        // position 5 in a 3-item list gives USER_REQUEST_TYPE.
        return if (getItems().getOrNull(position)?.isLoader() == true) LOADER_TYPE else USER_REQUEST_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Plain indexing, so position must be inside the current items.
        val `object` = getItems()[position]
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is UserListViewHolder -> {
                // Holders are recycled, so each branch sets every view's visibility itself;
                // otherwise a reused row would keep the other branch's views.
                if (`object`.findPeopleButton) {
                    holder.findPeople.visibility = View.VISIBLE
                    holder.username.visibility = View.GONE
                    holder.userLevel.visibility = View.GONE
                    holder.avatarPicture.visibility = View.GONE
                    holder.followButton.visibility = View.GONE
                    holder.outline.visibility = View.GONE
                    holder.findPeople.setOnClickListener {
                        val args = Bundle()
                        // The search screen is opened with "focus" set to true and "type" set to 1
                        // as extras.
                        args.putBoolean("focus", true)
                        args.putInt("type", 1)
                        val searchIntent = Intent(it.context, SearchActivity::class.java)
                        searchIntent.putExtras(args)
                        it.context.startActivity(searchIntent)
                        (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                } else {
                    holder.findPeople.visibility = View.GONE
                    holder.username.visibility = View.VISIBLE
                    holder.userLevel.visibility = View.VISIBLE
                    holder.avatarPicture.visibility = View.VISIBLE
                    holder.followButton.visibility = View.VISIBLE
                    holder.outline.visibility = View.VISIBLE
                    // resetViewBeforeLoading clears the view before each load, so a recycled row
                    // does not briefly show the previous user's avatar while the new one loads
                    // from cache or network.
                    val options = DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .resetViewBeforeLoading(true)
                            .build()
                    holder.username.text = `object`.username
                    // The numeric level is turned into a string and inserted into the game_level
                    // text.
                    holder.userLevel.text = StringHelper.insertString(holder.userLevel.context.getString(R.string.game_level), "" + `object`.userLevel)
                    // Records which user this holder currently shows; the profile click uses it,
                    // and the request callbacks compare it with the ID captured at tap time.
                    holder.userID = `object`.userID
                    holder.avatarPicture.setImageResource(0)
                    ImageLoader.getInstance().displayImage(`object`.avatarURL, holder.avatarPicture, options)
                    val followButton = holder.followButton
                    followButton.setSpinnerSize(15)
                    // Drops any spinner left over from an earlier binding of this recycled holder.
                    followButton.removeLoad(true)

                    when (`object`.weFollow) {
                        true -> setFollowToUnfollow(followButton)
                        false -> setFollowToFollow(followButton)
                    }

                    val user = UserManager.localUser()
                    // INVISIBLE rather than GONE hides the button on the local user's own row but
                    // keeps its space, so the row layout stays aligned with the others.
                    followButton.visibility = if (user?.uid.equals(`object`.userID, ignoreCase = false)) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    // Fresh flags for each binding, captured by the listener below. isRequesting
                    // blocks repeat taps while a dialog or request is pending. actionTaken tells
                    // the dismiss listener that the confirm button already started a request.
                    var isRequesting = false
                    var actionTaken = false
                    followButton.setOnClickListener(object : View.OnClickListener {

                        override fun onClick(v: View?) {
                            // Taps are ignored while a request or dialog is pending, and when the
                            // activity is finishing, since a dialog cannot be shown there.
                            if (!isRequesting && !activity.isFinishing) {
                                isRequesting = true
                                followButton.addLoad()
                                // Captured at tap time so the callbacks can tell whether the
                                // holder was rebound to another user meanwhile.
                                val userID = holder.userID
                                if (`object`.weFollow) {
                                    val dialogTitle = activity.getString(R.string.unfollow_title)
                                    val dialogMessage = StringHelper.insertBoldString(activity, activity.getString(R.string.unfollow_body), `object`.username)
                                    val positiveString = activity.getString(R.string.unfollow)
                                    val negativeString = activity.getString(R.string.cancel_button)
                                    // The confirm button sends the removal, the cancel button
                                    // releases the spinner and lock, and the dismiss listener
                                    // releases them only when confirm was not pressed.
                                    SimpleDialog(
                                            activity,
                                            "UNFOLLOW_USER",
                                            dialogTitle,
                                            dialogMessage,
                                            positiveString,
                                            negativeString,
                                            View.OnClickListener {
                                                // Set before the request, so a dismiss that follows
                                                // the confirm click leaves the spinner and lock for
                                                // the request callbacks to clear.
                                                actionTaken = true
                                                CommunicationManager.getInstance().removeFollower(activity, `object`.userID, object : BrinetiaHttpResponseHandler() {

                                                    override fun onSuccess(response: BrinetiaServerResponse?) {
                                                        val bundle = Bundle()
                                                        bundle.putString("PUID", `object`.userID)
                                                        Analytics.logEvent("USER_LIST_UNFOLLOW_SUCCESS", bundle)
                                                        UserManager.localUser()?.apply {
                                                            // Decrements nfg on the local user, if one exists.
                                                            nfg--
                                                        }
                                                        `object`.weFollow = false
                                                        isRequesting = false
                                                        FollowingAndBlockManager.getInstance().addToFollowing(`object`)
                                                        followButton.removeLoad(true)
                                                        // weFollow on the item is already updated, so a
                                                        // rebound holder shows the right state on its next
                                                        // bind; the restyle here applies only when the
                                                        // holder still shows this user.
                                                        if (holder.userID == userID)
                                                            setFollowToFollow(followButton)
                                                    }

                                                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                                                        followButton.removeLoad(true)
                                                        isRequesting = false
                                                    }
                                                })
                                            },
                                            View.OnClickListener {
                                                followButton.removeLoad(true)
                                                isRequesting = false
                                            },
                                            DialogInterface.OnDismissListener {
                                                // A dismiss without a confirm, such as back or an
                                                // outside tap, releases the spinner and lock.
                                                // actionTaken is then reset so the next dialog
                                                // starts clean.
                                                if (!actionTaken) {
                                                    followButton.removeLoad(true)
                                                    isRequesting = false
                                                }
                                                actionTaken = false
                                            }
                                    ).show()

                                } else {
                                    val puid = `object`.userID

                                    // Following needs no confirmation, so the request is sent at
                                    // once.
                                    CommunicationManager.getInstance().addFollower(activity, puid, object : BrinetiaHttpResponseHandler() {

                                        override fun onSuccess(response: BrinetiaServerResponse?) {
                                            val bundle = Bundle()
                                            bundle.putString("PUID", `object`.userID)
                                            Analytics.logEvent("USER_LIST_FOLLOW_SUCCESS", bundle)
                                            UserManager.localUser()?.apply {
                                                nfg++
                                            }
                                            val jsonData = response?.getData()
                                            // The follow response may carry a "conversation"
                                            // object; when it does, that conversation is stored in
                                            // ChatFeedManager already marked as seen.
                                            val chatFeedJSON = JSONParser.parseJSONObject(jsonData, "conversation")
                                            if (chatFeedJSON != null) {
                                                val conversation = Conversation(chatFeedJSON)
                                                conversation.lastMessageSeen = true
                                                ChatFeedManager.updateConversation(conversation, true, true)
                                            }
                                            `object`.weFollow = true
                                            isRequesting = false
                                            FollowingAndBlockManager.getInstance().addToFollowing(`object`)
                                            followButton.removeLoad(true)
                                            if (holder.userID == userID)
                                                setFollowToUnfollow(followButton)
                                        }

                                        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                                            // Puts back the not-followed look, but only when the
                                            // holder still shows the tapped user.
                                            if (holder.userID == userID) {
                                                setFollowToFollow(followButton)
                                            }
                                            followButton.removeLoad(true)
                                            isRequesting = false
                                            // Chat errors 563 and 566 get no error dialog
                                            if (errorDomain != "Chat" || (errCode != 563 && errCode != 566)) {
                                                // Reached for any non-Chat domain, or for Chat with
                                                // another code; for example, Chat with code 563
                                                // skips the dialog, while another domain with code
                                                // 563 still shows it.
                                                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errorDomain, errorMessage, errCode)
                                            }
                                        }

                                    })
                                }
                            }
                        }

                    })
                }

            }
        }

    }

    /**
     * Loader rows come from the parent's onCreateLoader; all other types inflate user_list_item
     * without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> onCreateLoader(parent)
            else -> UserListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_list_item, parent, false))
        }
    }

    /**
     * Looks up the row's views once and opens the profile for userID when the clickable area is
     * tapped.
     */
    class UserListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val username: TextView = itemView.findViewById(R.id.list_username) as TextView
        val userLevel: TextView = itemView.findViewById(R.id.list_level) as TextView
        val avatarPicture: ImageView = itemView.findViewById(R.id.profile_image) as ImageView
        val followButton: ShrinkableFuturaButton = itemView.findViewById(R.id.follow_button) as ShrinkableFuturaButton
        val outline: ImageView = itemView.findViewById(R.id.outline) as ImageView
        val findPeople: ShrinkableFuturaButton = itemView.findViewById(R.id.friend_button) as ShrinkableFuturaButton
        val clickable: View = itemView.findViewById(R.id.clickable_area) as View

        /**
         * Empty until onBindViewHolder assigns the bound user's ID.
         */
        var userID: String = ""

        override fun onClick(v: View?) {
            // The profile is opened only when the view's context is an Activity; otherwise the tap
            // does nothing.
            val activity = v?.context as? Activity
            activity?.let {
                Profile.startProfileActivity(activity, userID)
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }

        init {
            clickable.setOnClickListener(this)
        }

    }

    /**
     * Styles the button for a user not yet followed. This method and setFollowToUnfollow each set
     * the spinner color, text color, label and background, so whichever runs last fully overrides
     * the other.
     */
    fun setFollowToFollow(follow: ShrinkableFuturaButton) {
        follow.setSpinnerColor("black")
        follow.setTextColor(Color.BLACK)
        follow.mainString = activity.resources.getString(R.string.follow_caps)
        follow.setBackgroundResource(R.drawable.rounded_button)
    }

    /**
     * Styles the button for a user already followed, with white text on the black background.
     */
    fun setFollowToUnfollow(follow: ShrinkableFuturaButton) {
        follow.setSpinnerColor("green")
        follow.setTextColor(Color.WHITE)
        follow.mainString = activity.resources.getString(R.string.follow_button_following)
        follow.setBackgroundResource(R.drawable.black_button_background)
    }

    /**
     * Replaces the whole item list with a mutable copy of users.
     */
    fun setUsers(users: List<UserListObject>) {
        setItems(users.toMutableList())
    }
}
