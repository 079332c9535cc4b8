/*
 * A RecyclerView row shows one user's name, avatar, level and an optional creator title, plus a
 * follow button that follows or unfollows that user on the server. onBind records the bound user
 * in currentUser and wires the click handlers. follow and unfollow send requests through
 * CommunicationManager. On success they adjust the local user's nfg count, set the user's
 * localFollowsUser flag and pass the user to FollowingAndBlockManager. Rows are recycled, so the
 * async callbacks restyle the button only if their user is still the one bound. The button shows a
 * loading state from the click until a callback or dialog outcome calls removeLoad.
 */
package com.brinetia.brinetia.profile

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.ChatRoomUser
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.CreatorRoomUser
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.FollowingAndBlockManager
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.views.pressableviews.PressableButton

/**
 * An adapterType of 0 or 1 picks the analytics event names, and 1 also turns on the game-room
 * title and level; backgroundColor is a theme attribute, not a color value.
 */
class UserListViewHolder(itemView: View, private val adapterType: Int, @AttrRes backgroundColor: Int) :
    RecyclerView.ViewHolder(itemView) {

    private val username: TextView = itemView.findViewById(R.id.list_username) as TextView
    private val userLevel: TextView = itemView.findViewById(R.id.list_level) as TextView
    private val avatarPicture: ImageView = itemView.findViewById(R.id.profile_image) as ImageView
    private val userTitle: TextView = itemView.findViewById(R.id.list_user_title)
    val followButton: PressableButton = itemView.findViewById(R.id.follow_button) as PressableButton
    private val clickable: View = itemView.findViewById(R.id.clickable_area)
    /**
     * Replaced on every onBind; the server callbacks compare their user's uid to it to tell
     * whether this row still shows that user.
     */
    var currentUser: User? = null

    init {
        // The background is resolved once at creation, since onBind never changes it.
        itemView.setBackgroundColor(itemView.context.getAttrColor(backgroundColor))
    }

    /**
     * On failure the spinner stops and an error dialog appears; the follow state and the button
     * style stay as they were.
     */
    private fun follow(c: User) {
        CommunicationManager.getInstance().addFollower(itemView.context, c.uid, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                followButton.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(itemView.context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                Analytics.logEvent(
                    when (adapterType) {
                        0 -> "CONTEST_FOLLOW_SUCCESS"
                        1 -> "GAME_ROOM_FOLLOW_SUCCESS"
                        else -> "USER_LIST_FOLLOW_SUCCESS"
                    }
                )
                // When a local user exists, each successful follow raises its nfg by one, and each
                // successful unfollow lowers it by one.
                val localUser = UserManager.localUser()
                if (localUser != null) {
                    localUser.nfg++
                }
                c.localFollowsUser = true
                FollowingAndBlockManager.addUser(c)
                // If the response data has a "conversation" object, it goes into the chat feed
                // already marked as seen.
                val userObject = JSONParser.parseJSONObject(response?.data, "conversation")
                if (userObject != null) {
                    val newConversation = Conversation(userObject)
                    newConversation.lastMessageSeen = true
                    ChatFeedManager.updateConversation(newConversation, true, true)
                }
                // If the row was rebound to another user while the request ran, the button is left
                // alone, because onBind already styled it for the new user.
                if (c.uid == currentUser?.uid) {
                    followButton.removeLoad(true)
                    setUnfollowState()
                }
            }
        })
    }

    fun setFollowState() {
        followButton.setMainString(itemView.context.getString(R.string.follow_caps))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorButtonText))
        followButton.setTopDrawable(R.attr.rounded_button)
        followButton.setBottomDrawable(R.attr.rounded_button_dark)
    }

    private fun setUnfollowState() {
        followButton.setMainString(itemView.context.getString(R.string.follow_button_following))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorGreyButtonText))
        followButton.setTopDrawable(R.attr.rounded_grey_button)
        followButton.setBottomDrawable(R.attr.rounded_grey_button_dark)
    }

    /**
     * Only the confirm button sends the request; cancel and plain dismissal just stop the loading
     * state.
     */
    private fun unfollow(user: User) {
        // Set on confirm so that the dismiss after confirming keeps the button loading
        var confirmedBool = false
        SimpleDialog(
            itemView.context,
            "UNFOLLOW_USER",
            itemView.context.getString(R.string.unfollow_title),
            StringHelper.insertBoldString(
                itemView.context,
                itemView.context.getString(R.string.unfollow_body),
                user.name
            ),
            itemView.context.getString(R.string.unfollow),
            itemView.context.getString(R.string.cancel_button),
            View.OnClickListener {
                confirmedBool = true
                CommunicationManager.getInstance().removeFollower(itemView.context, user.uid, object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(itemView.context, errorDomain, errorMessage, errCode)
                        followButton.removeLoad(true)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse?) {
                        Analytics.logEvent(
                            when(adapterType){
                                0 -> "CONTEST_UNFOLLOW_SUCCESS"
                                1 -> "GAME_ROOM_UNFOLLOW_SUCCESS"
                                else -> "USER_LIST_UNFOLLOW_SUCCESS"
                            }
                        )
                        val localUser = UserManager.localUser()
                        if (localUser != null) {
                            localUser.nfg--
                        }
                        user.localFollowsUser = false
                        // addUser is called here too; the difference from follow is the
                        // localFollowsUser flag, now false.
                        FollowingAndBlockManager.addUser(user)
                        if (user.uid == currentUser?.uid) {
                            followButton.removeLoad(true)
                            setFollowState()
                        }
                    }
                })
            },
            View.OnClickListener {
                followButton.removeLoad(true)
            },
            DialogInterface.OnDismissListener {
                // The dismiss listener runs after either button, so only a dismissal without
                // confirming, such as a cancel, stops loading here. A cancel therefore calls
                // removeLoad twice. The flag is reset so the next dialog starts unconfirmed.
                if (!confirmedBool) {
                    followButton.removeLoad(true)
                }
                confirmedBool = false
            }
        ).show()
    }

    fun onBind(user: User) {
        currentUser = user

        username.text = user.name

        // Clears any avatar left from the user this recycled row showed before, until the new
        // image loads.
        avatarPicture.setImageResource(0)
        ImageHelper.displayImageFromUrl(user.avatarUrl, avatarPicture)

        // The creator title appears only in type 1 lists and only for a CreatorRoomUser; every
        // other case hides it so no recycled title remains.
        if(adapterType == 1 && user is CreatorRoomUser){
            userTitle.visibility = View.VISIBLE
            userTitle.text = itemView.context.getString(R.string.game_room_creator)
        } else {
            userTitle.visibility = View.GONE
        }

        // In a type 1 list, a ChatRoomUser with roomGameLevel 7 gets 7 inserted into the
        // game_room_level string. Any other user gets playerLevel inserted into game_level.
        if(adapterType == 1 && user is ChatRoomUser) {
            val levelString = userLevel.context.getString(R.string.game_room_level)
            val userLevelInt = user.roomGameLevel
            userLevel.text = StringHelper.insertString(levelString, userLevelInt.toString())
        } else {
            val levelString = userLevel.context.getString(R.string.game_level)
            val userLevelInt = user.playerLevel
            userLevel.text = StringHelper.insertString(levelString, userLevelInt.toString())
        }

        followButton.setSpinnerSize(15)
        // Resets any spinner left by a request the previous bound user started; that request's
        // callback will then skip the button because the uids differ.
        followButton.removeLoad(true)
        if (user.localFollowsUser) {
            setUnfollowState()
        } else {
            setFollowState()
        }

        // The button is hidden on the row for the local user.
        followButton.visibility = if (UserManager.localUser()?.uid.equals(user.uid)) View.GONE else View.VISIBLE
        followButton.setOnClickListener {
            followButton.addLoad()
            // The action is chosen at click time from the user's current flag, so a follow that
            // succeeded since binding leads to the unfollow dialog.
            if (user.localFollowsUser) {
                unfollow(user)
            } else {
                follow(user)
            }
        }

        // Opens the user's profile; the slide-from-bottom transition applies only when the context
        // is an Activity.
        clickable.setOnClickListener(OneTimeClickListener {
            Profile.openProfile(it.context, user.uid)
            (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }
}
